/*
 * Binds the master container, the data-important checkbox and the forward button, and points
 * clicks on three views at the same onForwardClick method. The clicked view is passed on, so the
 * fragment must tell the checkbox, the forward button and the container apart by the view it
 * receives. Each click view is kept in a field of its own so unbind can detach every listener; the
 * order of detaching does not matter.
 */
package com.weltarex.estet.fragments.online_appointment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public class ChooseMasterFragment_ViewBinding implements Unbinder {
    private ChooseMasterFragment target;

    private View dataImportantClickView;
    private View forwardClickView;
    private View dataImportantContainerClickView;

    public ChooseMasterFragment_ViewBinding(final ChooseMasterFragment target, View source) {
        this.target = target;

        target.masterContainer = Utils.findRequiredViewAsType(source, R.id.master_container, "field 'masterContainer'", LinearLayout.class);
        // The checkbox click is wired to onForwardClick as well, not to a separate handler.
        View view = Utils.findRequiredView(source, R.id.data_important, "field 'dataImportant' and method 'onForwardClick'");
        target.dataImportant = Utils.castView(view, R.id.data_important, "field 'dataImportant'", CheckBox.class);
        dataImportantClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onForwardClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.forward, "field 'forwardButton' and method 'onForwardClick'");
        target.forwardButton = Utils.castView(view, R.id.forward, "field 'forwardButton'", TextView.class);
        forwardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onForwardClick(clickedView);
            }
        });
        // The container gets a click handler but no field in the fragment, so only this binding
        // holds a reference to it.
        view = Utils.findRequiredView(source, R.id.data_important_container, "method 'onForwardClick'");
        dataImportantContainerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onForwardClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseMasterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.masterContainer = null;
        target.dataImportant = null;
        target.forwardButton = null;

        // Each listener's anonymous class captures the fragment, so clearing them stops the views
        // from keeping it reachable.
        dataImportantClickView.setOnClickListener(null);
        dataImportantClickView = null;
        forwardClickView.setOnClickListener(null);
        forwardClickView = null;
        dataImportantContainerClickView.setOnClickListener(null);
        dataImportantContainerClickView = null;
    }
}
