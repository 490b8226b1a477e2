/*
 * Gives callers a typed reference to the fragment_past_appointment layout, a ConstraintLayout root
 * with one required RecyclerView. inflate passes the inflated root to bind, which finds
 * appointment_records among the root's descendants and throws a NullPointerException naming that
 * id if it is absent.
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

public final class FragmentPastAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once constructed; this binding sets no adapter or layout manager on it, so the caller
   * must configure it.
   */
  @NonNull
  public final RecyclerView appointmentRecords;

  private FragmentPastAppointmentBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPastAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that the root, not parent, is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.fragment_past_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastAppointmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Even with a single lookup, the labeled block gives one exit: either the constructor is
    // reached or id names appointment_records for the error.
    missingId: {
      id = R.id.appointment_records;
      RecyclerView appointmentRecords = ViewBindings.findChildViewById(rootView, id);
      if (appointmentRecords == null) {
        break missingId;
      }

      return new FragmentPastAppointmentBinding((ConstraintLayout) rootView, appointmentRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
