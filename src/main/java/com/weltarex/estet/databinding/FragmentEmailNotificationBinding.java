/*
 * Binds the fragment_email_notification layout, whose LinearLayout root must hold two SwitchCompat
 * views, emailDiscounts and emailUpdates. Each inflate overload builds the tree and passes it to
 * bind, which looks up both ids in order and throws NullPointerException naming the first one that
 * is absent.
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

public final class FragmentEmailNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat emailDiscounts;

  @NonNull
  public final SwitchCompat emailUpdates;

  private FragmentEmailNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat emailDiscounts, @NonNull SwitchCompat emailUpdates) {
    this.rootView = rootView;
    this.emailDiscounts = emailDiscounts;
    this.emailUpdates = emailUpdates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_notification, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if email_discounts is found and email_updates is not, the
    // break leaves id at R.id.email_updates and the message names that view.
    missingId: {
      id = R.id.email_discounts;
      SwitchCompat emailDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (emailDiscounts == null) {
        break missingId;
      }

      id = R.id.email_updates;
      SwitchCompat emailUpdates = ViewBindings.findChildViewById(rootView, id);
      if (emailUpdates == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEmailNotificationBinding((LinearLayout) rootView, emailDiscounts,
          emailUpdates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
