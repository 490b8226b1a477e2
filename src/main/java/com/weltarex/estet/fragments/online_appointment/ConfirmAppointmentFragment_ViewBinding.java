/*
 * Binds the appointment confirmation fragment's step header, seven text inputs, containers and two
 * clickable text views, and sends clicks on enter_in_account and reserve to onClick. Both clicks
 * share one handler that receives the clicked view, so the fragment must tell them apart by it.
 * Every lookup is required, so the layout must contain all fifteen ids, or the constructor throws
 * at the first missing one and leaves later fields unset. Unbind nulls the fifteen fields and then
 * detaches the two listeners through the views stored here.
 */
package com.weltarex.estet.fragments.online_appointment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;
import com.weltarex.estet.customviews.StepHeaderView;

public class ConfirmAppointmentFragment_ViewBinding implements Unbinder {
    private ConfirmAppointmentFragment target;

    private View enterInAccountClickView;
    private View reserveClickView;

    public ConfirmAppointmentFragment_ViewBinding(final ConfirmAppointmentFragment target, View source) {
        this.target = target;

        // The cast to StepHeaderView fails with an exception if the step4 view in the layout is of
        // another class.
        target.stepHeaderView = Utils.findRequiredViewAsType(source, R.id.step4, "field 'stepHeaderView'", StepHeaderView.class);
        target.inputClientName = Utils.findRequiredViewAsType(source, R.id.input_client_name, "field 'inputClientName'", EditText.class);
        target.inputClientPhone = Utils.findRequiredViewAsType(source, R.id.input_client_phone, "field 'inputClientPhone'", EditText.class);
        // The client inputs hold name and phone only, while the friend inputs split the name into
        // surname, name and middle name and add an email.
        target.inputFriendSurname = Utils.findRequiredViewAsType(source, R.id.input_friend_surname, "field 'inputFriendSurname'", EditText.class);
        target.inputFriendName = Utils.findRequiredViewAsType(source, R.id.input_friend_name, "field 'inputFriendName'", EditText.class);
        target.inputFriendMiddleName = Utils.findRequiredViewAsType(source, R.id.input_friend_middle_name, "field 'inputFriendMiddleName'", EditText.class);
        target.inputFriendPhone = Utils.findRequiredViewAsType(source, R.id.input_friend_phone, "field 'inputFriendPhone'", EditText.class);
        target.inputFriendEmail = Utils.findRequiredViewAsType(source, R.id.input_friend_email, "field 'inputFriendEmail'", EditText.class);
        // The description names both the field and the method, so an error message points at
        // either use of this view.
        View view = Utils.findRequiredView(source, R.id.enter_in_account, "field 'enterInAccount' and method 'onClick'");
        target.enterInAccount = Utils.castView(view, R.id.enter_in_account, "field 'enterInAccount'", TextView.class);
        enterInAccountClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linear_container, "field 'linearContainer'", LinearLayout.class);
        // The field servicesContainer is bound to the id service_container, singular, so renaming
        // either side must keep them paired.
        target.servicesContainer = Utils.findRequiredViewAsType(source, R.id.service_container, "field 'servicesContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.reserve, "field 'reserve' and method 'onClick'");
        target.reserve = Utils.castView(view, R.id.reserve, "field 'reserve'", TextView.class);
        reserveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.complimentList = Utils.findRequiredViewAsType(source, R.id.compliment_list, "field 'complimentList'", LinearLayout.class);
        // The client and friend detail sections are ConstraintLayout containers; the cast fails if
        // the layout uses another class for them.
        target.clientDetailCont = Utils.findRequiredViewAsType(source, R.id.cl_client_details_container, "field 'clientDetailCont'", ConstraintLayout.class);
        target.friendDetailCont = Utils.findRequiredViewAsType(source, R.id.cl_friend_details_container, "field 'friendDetailCont'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ConfirmAppointmentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stepHeaderView = null;
        target.inputClientName = null;
        target.inputClientPhone = null;
        target.inputFriendSurname = null;
        target.inputFriendName = null;
        target.inputFriendMiddleName = null;
        target.inputFriendPhone = null;
        target.inputFriendEmail = null;
        target.enterInAccount = null;
        target.linearContainer = null;
        target.servicesContainer = null;
        target.reserve = null;
        target.complimentList = null;
        target.clientDetailCont = null;
        target.friendDetailCont = null;

        // The click views are cleared separately from the fields because the listeners capture the
        // fragment and would otherwise keep it referenced from the views.
        enterInAccountClickView.setOnClickListener(null);
        enterInAccountClickView = null;
        reserveClickView.setOnClickListener(null);
        reserveClickView = null;
    }
}
