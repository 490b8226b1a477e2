/*
 * Binds the settings layout, whose root is a ScrollView, to seven children: a TextView, two
 * EditTexts and four LinearLayouts. inflate creates the tree and passes the root to bind. bind
 * looks the children up by id in field order and returns a binding holding all of them, or throws
 * a NullPointerException naming the first id not found. The references are final and set once in
 * the private constructor, so a binding always refers to the tree it was built from.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final LinearLayout toChangePassword;

  @NonNull
  public final LinearLayout toEmailNotification;

  @NonNull
  public final LinearLayout toPushNotification;

  @NonNull
  public final LinearLayout toSocialNet;

  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull TextView change,
      @NonNull EditText emailInput, @NonNull EditText phoneInput,
      @NonNull LinearLayout toChangePassword, @NonNull LinearLayout toEmailNotification,
      @NonNull LinearLayout toPushNotification, @NonNull LinearLayout toSocialNet) {
    this.rootView = rootView;
    this.change = change;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.toChangePassword = toChangePassword;
    this.toEmailNotification = toEmailNotification;
    this.toPushNotification = toPushNotification;
    this.toSocialNet = toSocialNet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the root is attached by hand below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup so that, on a break, id identifies exactly the view
    // that failed.
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // phone_input and email_input are resolved only within this ScrollView's tree, so the same
      // id names used in other layouts do not interfere.
      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.to_change_password;
      LinearLayout toChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (toChangePassword == null) {
        break missingId;
      }

      id = R.id.to_email_notification;
      LinearLayout toEmailNotification = ViewBindings.findChildViewById(rootView, id);
      if (toEmailNotification == null) {
        break missingId;
      }

      id = R.id.to_push_notification;
      LinearLayout toPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (toPushNotification == null) {
        break missingId;
      }

      id = R.id.to_social_net;
      LinearLayout toSocialNet = ViewBindings.findChildViewById(rootView, id);
      if (toSocialNet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new FragmentSettingsBinding((ScrollView) rootView, change, emailInput, phoneInput,
          toChangePassword, toEmailNotification, toPushNotification, toSocialNet);
    }
    // For example, with the first six views found and to_social_net missing, id is
    // R.id.to_social_net and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
