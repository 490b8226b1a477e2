/*
 * Holds the views of the registration form inside a ScrollView: four EditText fields, a TextView
 * and two PasswordView fields. inflate creates the tree and passes the root to bind, which fetches
 * each child by ID in a fixed order. bind builds the holder only when all seven children are
 * found. Otherwise it throws a NullPointerException naming the first ID that was missing. Callers
 * read the public fields once bind returns, and the holder keeps no other state.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;
import com.weltarex.estet.customviews.PasswordView;

public final class FragmentContinueRegistrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText birthday;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView register;

  @NonNull
  public final PasswordView registrationConfirmPassword;

  @NonNull
  public final PasswordView registrationPassword;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null.
   */
  private FragmentContinueRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull EditText birthday, @NonNull EditText email, @NonNull EditText name,
      @NonNull EditText phone, @NonNull TextView register,
      @NonNull PasswordView registrationConfirmPassword,
      @NonNull PasswordView registrationPassword) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.email = email;
    this.name = name;
    this.phone = phone;
    this.register = register;
    this.registrationConfirmPassword = registrationConfirmPassword;
    this.registrationPassword = registrationPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContinueRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContinueRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below does the attaching; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_continue_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContinueRegistrationBinding bind(@NonNull View rootView) {
    // id keeps the ID of the most recent lookup, which is the value the throw below resolves to a
    // resource name.
    int id;
    // The first null lookup jumps past the constructor to the throw below.
    missingId: {
      id = R.id.birthday;
      // The found view is cast to EditText on assignment, so an ID on a widget of another class
      // throws ClassCastException instead.
      EditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // These two IDs use camelCase, so their R.id names match the field names directly, unlike
      // the lower-case IDs above.
      id = R.id.registrationConfirmPassword;
      PasswordView registrationConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (registrationConfirmPassword == null) {
        break missingId;
      }

      id = R.id.registrationPassword;
      PasswordView registrationPassword = ViewBindings.findChildViewById(rootView, id);
      if (registrationPassword == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, so a wrong root type shows up as
      // ClassCastException only after every child has been found.
      return new FragmentContinueRegistrationBinding((ScrollView) rootView, birthday, email, name,
          phone, register, registrationConfirmPassword, registrationPassword);
    }
    // For example, without a register child the block breaks after the fifth lookup, the message
    // names register, and the two password lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
