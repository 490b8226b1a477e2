/*
 * Binds the notifications list RecyclerView and the read-all text view into the fragment and nulls
 * them on unbind. Both lookups are required, so construction throws if either id is absent.
 */
package com.weltarex.estet.fragments.notifications;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class NotificationsFragment_ViewBinding implements Unbinder {
    private NotificationsFragment target;

    public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notifications_list, "field 'recyclerView'", RecyclerView.class);
        target.readAll = Utils.findRequiredViewAsType(source, R.id.read_all, "field 'readAll'", TextView.class);
    }

    @Override
    public void unbind() {
        NotificationsFragment target = this.target;
        // Only one unbind per binding is allowed; the second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.readAll = null;
    }
}
