/*
 * Binds the item_current_appointment_service_item layout: a LinearLayout root with six TextViews
 * for compliment, date, master name, position, price and time. bind resolves the six IDs in field
 * order and throws NullPointerException naming the first one missing; inflate only creates the
 * tree and forwards it to bind.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class ItemCurrentAppointmentServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView compliment;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView masterName;

  @NonNull
  public final TextView masterPosition;

  @NonNull
  public final TextView masterPrice;

  @NonNull
  public final TextView time;

  /**
   * Reached only from bind, after all six lookups succeed.
   */
  private ItemCurrentAppointmentServiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView compliment, @NonNull TextView date, @NonNull TextView masterName,
      @NonNull TextView masterPosition, @NonNull TextView masterPrice, @NonNull TextView time) {
    this.rootView = rootView;
    this.compliment = compliment;
    this.date = date;
    this.masterName = masterName;
    this.masterPosition = masterPosition;
    this.masterPrice = masterPrice;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentAppointmentServiceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentAppointmentServiceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps the parent's LayoutParams without
    // letting the inflater attach; addView on a null parent throws, so a parent is required when
    // the flag is true.
    View root = inflater.inflate(R.layout.item_current_appointment_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentAppointmentServiceItemBinding bind(@NonNull View rootView) {
    int id;
    // The ID is assigned before each lookup so the shared error path below knows which view was
    // not found; if master_position is missing, id still holds R.id.master_position when the block
    // breaks.
    missingId: {
      id = R.id.compliment;
      TextView compliment = ViewBindings.findChildViewById(rootView, id);
      if (compliment == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.master_name;
      TextView masterName = ViewBindings.findChildViewById(rootView, id);
      if (masterName == null) {
        break missingId;
      }

      id = R.id.master_position;
      TextView masterPosition = ViewBindings.findChildViewById(rootView, id);
      if (masterPosition == null) {
        break missingId;
      }

      id = R.id.master_price;
      TextView masterPrice = ViewBindings.findChildViewById(rootView, id);
      if (masterPrice == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed; a root that is not a LinearLayout
      // gives ClassCastException.
      return new ItemCurrentAppointmentServiceItemBinding((LinearLayout) rootView, compliment, date,
          masterName, masterPosition, masterPrice, time);
    }
    // Resolves the numeric ID to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
