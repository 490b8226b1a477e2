/*
 * Binds the appointment_records RecyclerView found in a CurrentAppointmentsFragment's view to its
 * appointmentRecords field, and clears that field again in unbind.
 */
package com.weltarex.estet.fragments.my_appointments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class CurrentAppointmentsFragment_ViewBinding implements Unbinder {
  private CurrentAppointmentsFragment target;

  public CurrentAppointmentsFragment_ViewBinding(CurrentAppointmentsFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType stores null instead of throwing when the id is absent, so the
    // fragment must cope with a null list.
    target.appointmentRecords = Utils.findOptionalViewAsType(source, R.id.appointment_records, "field 'appointmentRecords'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CurrentAppointmentsFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appointmentRecords = null;
  }
}
