/*
 * Binds the appointment_records RecyclerView of a PastAppointmentsFragment's view to its
 * appointmentRecords field, and clears it again in unbind.
 */
package com.weltarex.estet.fragments.my_appointments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class PastAppointmentsFragment_ViewBinding implements Unbinder {
  private PastAppointmentsFragment target;

  public PastAppointmentsFragment_ViewBinding(PastAppointmentsFragment target, View source) {
    this.target = target;

    // This is an optional lookup, so the field is null when the layout has no such id.
    target.appointmentRecords = Utils.findOptionalViewAsType(source, R.id.appointment_records, "field 'appointmentRecords'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PastAppointmentsFragment target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appointmentRecords = null;
  }
}
