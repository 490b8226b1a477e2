/*
 * Holds the current appointment screen, a ConstraintLayout root with one RecyclerView child.
 * inflate builds the layout and hands it to bind, which looks up the list by ID. bind constructs
 * the holder when the list exists and otherwise throws a NullPointerException naming the missing
 * ID.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentCurrentAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appointmentRecords;

  private FragmentCurrentAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appointmentRecords) {
    this.rootView = rootView;
    this.appointmentRecords = appointmentRecords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_current_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentAppointmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appointment_records;
      // A view with this ID that is not a RecyclerView throws ClassCastException on assignment
      // instead of reaching the null check.
      RecyclerView appointmentRecords = ViewBindings.findChildViewById(rootView, id);
      if (appointmentRecords == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a root that is not a ConstraintLayout
      // fails here rather than earlier.
      return new FragmentCurrentAppointmentBinding((ConstraintLayout) rootView, appointmentRecords);
    }
    // With only one lookup, the message always names appointment_records.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
