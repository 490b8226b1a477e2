/*
 * Fills the eight view fields of one appointment row holder from that row's root view, checking
 * each view's type. unbind nulls them again. It is created through ButterKnife.bind in the
 * holder's constructor, which selects this class by the holder's class name. For that reason the
 * class name and the field names must stay in step with
 * CurrentAppointmentsAdapter.AppointmentsViewHolder.
 */
package com.weltarex.estet.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public class CurrentAppointmentsAdapter$AppointmentsViewHolder_ViewBinding implements Unbinder {
  private CurrentAppointmentsAdapter.AppointmentsViewHolder target;

  public CurrentAppointmentsAdapter$AppointmentsViewHolder_ViewBinding(CurrentAppointmentsAdapter.AppointmentsViewHolder target,
      View source) {
    this.target = target;

    target.masterName = Utils.findRequiredViewAsType(source, R.id.master_name, "field 'masterName'", TextView.class);
    target.masterPosition = Utils.findRequiredViewAsType(source, R.id.master_position, "field 'masterPosition'", TextView.class);
    target.masterPrice = Utils.findRequiredViewAsType(source, R.id.master_price, "field 'masterPrice'", TextView.class);
    target.dateBonus = Utils.findRequiredViewAsType(source, R.id.dateBonus, "field 'dateBonus'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The holder field really is named AppointmentItem with a capital letter, so the name in the
    // error message matches it exactly.
    target.AppointmentItem = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'AppointmentItem'", RelativeLayout.class);
    // The adapter makes this layout visible and gives it the cancel click handler each time a row
    // is bound.
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'cancelView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CurrentAppointmentsAdapter.AppointmentsViewHolder target = this.target;
    // A second unbind call fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.masterName = null;
    target.masterPosition = null;
    target.masterPrice = null;
    target.dateBonus = null;
    target.date = null;
    target.time = null;
    target.AppointmentItem = null;
    target.cancelView = null;
  }
}
