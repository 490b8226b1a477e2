/*
 * Binds the friend-or-relative name input and save button, calls onSaveClick on save clicks, and
 * clears both on unbind. The save view is stored apart from the field so the listener can still be
 * removed after target.save is nulled.
 */
package com.weltarex.estet.fragments.online_appointment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public class FriendOrRelativeFragment_ViewBinding implements Unbinder {
    private FriendOrRelativeFragment target;

    private View saveClickView;

    public FriendOrRelativeFragment_ViewBinding(final FriendOrRelativeFragment target, View source) {
        this.target = target;

        target.friendNameInput = Utils.findRequiredViewAsType(source, R.id.friend_name_input, "field 'friendNameInput'", EditText.class);
        // A missing save id or a view that is not a TextView throws during construction.
        View view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClick'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        FriendOrRelativeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.friendNameInput = null;
        target.save = null;

        // Detaching the listener releases the anonymous class that holds the fragment.
        saveClickView.setOnClickListener(null);
        saveClickView = null;
    }
}
