/*
 * Binds the service-choosing fragment's four radio groups, three arrow images and the forward
 * button, then attaches click handlers to the forward button and to three section titles. Forward
 * clicks call the no-argument onForwardClick, while the main group, sub group and services titles
 * all call onClick with the clicked view, so that one method has to branch on which title was
 * tapped. The title views have no fragment fields; their only references live in the three
 * click-view fields here, which unbind uses to remove the listeners.
 */
package com.weltarex.estet.fragments.online_appointment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public class ChooseServiceFragment_ViewBinding implements Unbinder {
    private ChooseServiceFragment target;

    private View forwardClickView;
    private View mainGroupTitleClickView;
    private View subGroupTitleClickView;
    private View servicesTitleClickView;

    public ChooseServiceFragment_ViewBinding(final ChooseServiceFragment target, View source) {
        this.target = target;

        // All seven plain lookups are required, so a missing id or a view that is not the expected
        // class throws here before any listener is attached.
        target.radioGroupMain = Utils.findRequiredViewAsType(source, R.id.radio_group_main, "field 'radioGroupMain'", RadioGroup.class);
        target.radioGroupSub = Utils.findRequiredViewAsType(source, R.id.radio_group_sub, "field 'radioGroupSub'", RadioGroup.class);
        target.radioGroupServices = Utils.findRequiredViewAsType(source, R.id.radio_group_services, "field 'radioGroupServices'", RadioGroup.class);
        target.radioGroupChosen = Utils.findRequiredViewAsType(source, R.id.radio_group_chosen, "field 'radioGroupChosen'", RadioGroup.class);
        target.servicesArrow = Utils.findRequiredViewAsType(source, R.id.services_arrow, "field 'servicesArrow'", ImageView.class);
        target.mainGroupArrow = Utils.findRequiredViewAsType(source, R.id.main_group_arrow, "field 'mainGroupArrow'", ImageView.class);
        target.subGroupArrow = Utils.findRequiredViewAsType(source, R.id.sub_group_arrow, "field 'subGroupArrow'", ImageView.class);
        // The forward view serves as both field and click source: it is looked up once, then cast
        // to TextView.
        View view = Utils.findRequiredView(source, R.id.forward, "field 'forward' and method 'onForwardClick'");
        target.forward = Utils.castView(view, R.id.forward, "field 'forward'", TextView.class);
        forwardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onForwardClick();
            }
        });
        // Reusing the local view variable is fine because each view is stored in its own field
        // before the next lookup replaces it.
        view = Utils.findRequiredView(source, R.id.main_group_title, "method 'onClick'");
        mainGroupTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.sub_group_title, "method 'onClick'");
        subGroupTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.services_title, "method 'onClick'");
        servicesTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets the field be nulled early, so a second unbind
        // throws instead of running again.
        ChooseServiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroupMain = null;
        target.radioGroupSub = null;
        target.radioGroupServices = null;
        target.radioGroupChosen = null;
        target.servicesArrow = null;
        target.mainGroupArrow = null;
        target.subGroupArrow = null;
        target.forward = null;

        // Listeners are removed after the target fields are cleared; the stored click views still
        // reach each of the four views.
        forwardClickView.setOnClickListener(null);
        forwardClickView = null;
        mainGroupTitleClickView.setOnClickListener(null);
        mainGroupTitleClickView = null;
        subGroupTitleClickView.setOnClickListener(null);
        subGroupTitleClickView = null;
        servicesTitleClickView.setOnClickListener(null);
        servicesTitleClickView = null;
    }
}
