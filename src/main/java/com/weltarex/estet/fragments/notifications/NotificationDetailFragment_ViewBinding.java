/*
 * Fills the notification detail fragment's fields with ten views found by id in the given root,
 * then clears them all in unbind. Every lookup is required: a missing id or a view of another
 * class throws at construction, with the quoted field name in the message, so the layout must hold
 * all ten. The four button fields are typed only as ViewGroup, so any container class is accepted
 * for them.
 */
package com.weltarex.estet.fragments.notifications;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class NotificationDetailFragment_ViewBinding implements Unbinder {
    private NotificationDetailFragment target;

    public NotificationDetailFragment_ViewBinding(NotificationDetailFragment target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.notification_image, "field 'image'", ImageView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'titleTxt'", TextView.class);
        target.descriptionWV = Utils.findRequiredViewAsType(source, R.id.notification_description_wv, "field 'descriptionWV'", WebView.class);
        target.descriptionTxt = Utils.findRequiredViewAsType(source, R.id.notification_description_txt, "field 'descriptionTxt'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.notification_date, "field 'date'", TextView.class);
        target.comeCheck = Utils.findRequiredViewAsType(source, R.id.come_check, "field 'comeCheck'", ImageView.class);
        // The come and not-come choices each have a checked and an unchecked container bound
        // separately, and no click handlers are attached here, so switching between them is left
        // to the fragment.
        target.uncheckedNotComeButton = Utils.findRequiredViewAsType(source, R.id.unchecked_not_come_button, "field 'uncheckedNotComeButton'", ViewGroup.class);
        target.checkedComeButton = Utils.findRequiredViewAsType(source, R.id.checked_come_button, "field 'checkedComeButton'", ViewGroup.class);
        target.checkedNotComeButton = Utils.findRequiredViewAsType(source, R.id.checked_not_come_button, "field 'checkedNotComeButton'", ViewGroup.class);
        target.uncheckedComeButton = Utils.findRequiredViewAsType(source, R.id.unchecked_come_button, "field 'uncheckedComeButton'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        NotificationDetailFragment target = this.target;
        // Guards against unbinding twice: target is cleared before the fields, so a repeat call
        // always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.titleTxt = null;
        target.descriptionWV = null;
        target.descriptionTxt = null;
        target.date = null;
        target.comeCheck = null;
        target.uncheckedNotComeButton = null;
        target.checkedComeButton = null;
        target.checkedNotComeButton = null;
        target.uncheckedComeButton = null;
    }
}
