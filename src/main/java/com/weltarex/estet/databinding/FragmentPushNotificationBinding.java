/*
 * Binds the push-notification layout: a LinearLayout root holding two SwitchCompat children, found
 * by id. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * child in order and builds the binding only if every lookup succeeds; otherwise it throws, naming
 * the first missing id.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentPushNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat pushDiscounts;

  @NonNull
  public final SwitchCompat pushUpdates;

  private FragmentPushNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat pushDiscounts, @NonNull SwitchCompat pushUpdates) {
    this.rootView = rootView;
    this.pushDiscounts = pushDiscounts;
    this.pushUpdates = pushUpdates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can supply layout params; attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_push_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.push_discounts;
      SwitchCompat pushDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (pushDiscounts == null) {
        break missingId;
      }

      id = R.id.push_updates;
      SwitchCompat pushUpdates = ViewBindings.findChildViewById(rootView, id);
      if (pushUpdates == null) {
        break missingId;
      }

      return new FragmentPushNotificationBinding((LinearLayout) rootView, pushDiscounts,
          pushUpdates);
    }
    // Reached only through a break, so id still holds the failed lookup; for example, if
    // push_discounts is found but push_updates is not, the message names push_updates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
