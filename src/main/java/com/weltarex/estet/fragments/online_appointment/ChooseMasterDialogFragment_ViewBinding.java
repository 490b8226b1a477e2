/*
 * Binds the single RecyclerView of the master-choosing dialog into masterRecyclerView and clears
 * it on unbind. The lookup is required, so a layout without master_dialog_recycler makes the
 * constructor throw; calling unbind twice throws IllegalStateException.
 */
package com.weltarex.estet.fragments.online_appointment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public class ChooseMasterDialogFragment_ViewBinding implements Unbinder {
    private ChooseMasterDialogFragment target;

    public ChooseMasterDialogFragment_ViewBinding(ChooseMasterDialogFragment target, View source) {
        this.target = target;

        target.masterRecyclerView = Utils.findRequiredViewAsType(source, R.id.master_dialog_recycler, "field 'masterRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseMasterDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.masterRecyclerView = null;
    }
}
