/*
 * Binds the item_past_appointment_record layout: a LinearLayout root holding a RecyclerView, two
 * TextViews and an inner LinearLayout. inflate builds the tree and hands it to bind. bind resolves
 * the four views by id in order and constructs the binding only if all of them are present.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class ItemPastAppointmentRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appointmentServiceList;

  @NonNull
  public final TextView feedbackButton;

  @NonNull
  public final TextView review;

  @NonNull
  public final LinearLayout viewForeground;

  private ItemPastAppointmentRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appointmentServiceList, @NonNull TextView feedbackButton,
      @NonNull TextView review, @NonNull LinearLayout viewForeground) {
    this.rootView = rootView;
    this.appointmentServiceList = appointmentServiceList;
    this.feedbackButton = feedbackButton;
    this.review = review;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastAppointmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastAppointmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root even when a parent is given, so
    // bind never receives the parent itself.
    View root = inflater.inflate(R.layout.item_past_appointment_record, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastAppointmentRecordBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call; id still holds the failing
    // lookup, for example view_foreground if only that view is absent.
    missingId: {
      id = R.id.appointment_service_list;
      RecyclerView appointmentServiceList = ViewBindings.findChildViewById(rootView, id);
      if (appointmentServiceList == null) {
        break missingId;
      }

      id = R.id.feedback_button;
      TextView feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      LinearLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a LinearLayout.
      return new ItemPastAppointmentRecordBinding((LinearLayout) rootView, appointmentServiceList,
          feedbackButton, review, viewForeground);
    }
    // The numeric id is converted back to its resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
