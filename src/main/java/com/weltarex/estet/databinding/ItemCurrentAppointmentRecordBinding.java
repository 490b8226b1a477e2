/*
 * Binds the item_current_appointment_record layout, whose root is a SwipeLayout, and exposes the
 * nested service list, delete control, swipe text, date text and the foreground and background
 * containers as fields. inflate builds the tree and delegates to bind, which looks up nine child
 * IDs in a fixed order and throws on the first one absent. The swipeLayout field and getRoot
 * return the same object, since the root view is itself the swipe container.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.weltarex.estet.R;

/**
 * Instances come only from bind, so every field is non-null once constructed.
 */
public final class ItemCurrentAppointmentRecordBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RecyclerView appointmentServiceList;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final TextView cancelOnSwipe;

  @NonNull
  public final TextView dateBonus;

  @NonNull
  public final ImageView deleteAppointmentButton;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final RelativeLayout viewForeground;

  @NonNull
  public final LinearLayout viewForeground1;

  private ItemCurrentAppointmentRecordBinding(@NonNull SwipeLayout rootView,
      @NonNull RecyclerView appointmentServiceList, @NonNull LinearLayout bottomWrapper,
      @NonNull TextView cancelOnSwipe, @NonNull TextView dateBonus,
      @NonNull ImageView deleteAppointmentButton, @NonNull LinearLayout parentLayout,
      @NonNull SwipeLayout swipeLayout, @NonNull RelativeLayout viewBackground,
      @NonNull RelativeLayout viewForeground, @NonNull LinearLayout viewForeground1) {
    this.rootView = rootView;
    this.appointmentServiceList = appointmentServiceList;
    this.bottomWrapper = bottomWrapper;
    this.cancelOnSwipe = cancelOnSwipe;
    this.dateBonus = dateBonus;
    this.deleteAppointmentButton = deleteAppointmentButton;
    this.parentLayout = parentLayout;
    this.swipeLayout = swipeLayout;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
    this.viewForeground1 = viewForeground1;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means the root's layout_* attributes are not turned into
   * LayoutParams until some parent supplies them.
   */
  @NonNull
  public static ItemCurrentAppointmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentAppointmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added by hand afterwards, so
    // the parent is used only for layout params unless the flag is true.
    View root = inflater.inflate(R.layout.item_current_appointment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentAppointmentRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break leaves id naming the view that was
    // missing, and that ID is turned into a resource name for the exception.
    missingId: {
      id = R.id.appointment_service_list;
      RecyclerView appointmentServiceList = ViewBindings.findChildViewById(rootView, id);
      if (appointmentServiceList == null) {
        break missingId;
      }

      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.cancel_on_swipe;
      TextView cancelOnSwipe = ViewBindings.findChildViewById(rootView, id);
      if (cancelOnSwipe == null) {
        break missingId;
      }

      // This ID is camel-case unlike its neighbours, so the layout must declare exactly dateBonus
      // for the lookup to match.
      id = R.id.dateBonus;
      TextView dateBonus = ViewBindings.findChildViewById(rootView, id);
      if (dateBonus == null) {
        break missingId;
      }

      id = R.id.delete_appointment_button;
      ImageView deleteAppointmentButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAppointmentButton == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // No lookup for swipeLayout: it is the root itself, so this cast throws ClassCastException,
      // not the missing-view error, if the layout's root is some other type.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      RelativeLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      id = R.id.view_foreground1;
      LinearLayout viewForeground1 = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground1 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipeLayout.
      return new ItemCurrentAppointmentRecordBinding((SwipeLayout) rootView,
          appointmentServiceList, bottomWrapper, cancelOnSwipe, dateBonus,
          deleteAppointmentButton, parentLayout, swipeLayout, viewBackground, viewForeground,
          viewForeground1);
    }
    // getResourceName gives the package:type/entry form, for example package:id/view_foreground1
    // if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
