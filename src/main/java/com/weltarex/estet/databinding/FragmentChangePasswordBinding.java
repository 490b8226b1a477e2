/*
 * Holds the views of the change password screen: a TextView, an EditText for the current password
 * and two PasswordView fields for the new password and its repeat. inflate builds the layout and
 * hands the root to bind, which looks up each child by ID in a fixed order. bind constructs the
 * holder only once all four are found. Otherwise it stops at the first gap and throws a
 * NullPointerException naming that ID's resource.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;
import com.weltarex.estet.customviews.PasswordView;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final PasswordView newPassword;

  @NonNull
  public final PasswordView repeatPassword;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null.
   */
  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changePassword, @NonNull EditText currentPassword,
      @NonNull PasswordView newPassword, @NonNull PasswordView repeatPassword) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.repeatPassword = repeatPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent, while addView below does the attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the first ID that was not
    // found, and later children are never searched.
    missingId: {
      id = R.id.change_password;
      // The found view is cast to the declared type on assignment, so an ID that belongs to a
      // different widget class throws ClassCastException instead of the missing-ID error.
      TextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.current_password;
      EditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      PasswordView newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.repeat_password;
      PasswordView repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, changePassword,
          currentPassword, newPassword, repeatPassword);
    }
    // For example, with no current_password child the block breaks after the second lookup, and
    // the message carries the full resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
