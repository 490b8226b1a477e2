/*
 * Finds the required master_dialog_recycler RecyclerView in the given root view and stores it in
 * the dialog's masterRecyclerView field. unbind nulls that field and throws IllegalStateException
 * if called a second time.
 */
package com.weltarex.estet.fragments.online_appointment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public class WaitingFragmentMasterDialog_ViewBinding implements Unbinder {
  private WaitingFragmentMasterDialog target;

  public WaitingFragmentMasterDialog_ViewBinding(WaitingFragmentMasterDialog target, View source) {
    this.target = target;

    // A missing id, or a view that is not a RecyclerView, makes this throw at bind time rather
    // than leaving the field null.
    target.masterRecyclerView = Utils.findRequiredViewAsType(source, R.id.master_dialog_recycler, "field 'masterRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaitingFragmentMasterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.masterRecyclerView = null;
  }
}
