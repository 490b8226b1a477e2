/*
 * Binds the email variant of the password-recovery layout: a LinearLayout root with two EditTexts
 * and three TextViews. Both inflate overloads end in bind, which finds each child by id in the
 * order the fields are declared. It builds the binding only when all five exist. A missing child
 * stops the search and raises a NullPointerException carrying that child's resource name.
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

public final class FragmentRecoverPasswordEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailInputEnd;

  @NonNull
  public final EditText emailInputStart;

  @NonNull
  public final TextView hintWriteEmail;

  @NonNull
  public final TextView recoverPassword;

  @NonNull
  public final TextView secondHintWriteEmail;

  /**
   * Private, so instances come only from bind, which ensures every field is non-null.
   */
  private FragmentRecoverPasswordEmailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText emailInputEnd, @NonNull EditText emailInputStart,
      @NonNull TextView hintWriteEmail, @NonNull TextView recoverPassword,
      @NonNull TextView secondHintWriteEmail) {
    this.rootView = rootView;
    this.emailInputEnd = emailInputEnd;
    this.emailInputStart = emailInputStart;
    this.hintWriteEmail = hintWriteEmail;
    this.recoverPassword = recoverPassword;
    this.secondHintWriteEmail = secondHintWriteEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoverPasswordEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoverPasswordEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without attaching it; attaching happens next only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_recover_password_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoverPasswordEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.email_input_end;
      // A null result means no descendant carries the id; the break leaves the labeled block with
      // id still set to it.
      EditText emailInputEnd = ViewBindings.findChildViewById(rootView, id);
      if (emailInputEnd == null) {
        break missingId;
      }

      id = R.id.email_input_start;
      EditText emailInputStart = ViewBindings.findChildViewById(rootView, id);
      if (emailInputStart == null) {
        break missingId;
      }

      id = R.id.hint_write_email;
      TextView hintWriteEmail = ViewBindings.findChildViewById(rootView, id);
      if (hintWriteEmail == null) {
        break missingId;
      }

      id = R.id.recover_password;
      TextView recoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (recoverPassword == null) {
        break missingId;
      }

      id = R.id.second_hint_write_email;
      TextView secondHintWriteEmail = ViewBindings.findChildViewById(rootView, id);
      if (secondHintWriteEmail == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentRecoverPasswordEmailBinding((LinearLayout) rootView, emailInputEnd,
          emailInputStart, hintWriteEmail, recoverPassword, secondHintWriteEmail);
    }
    // For example, with both inputs found but hint_write_email absent, the message is the prefix
    // followed by hint_write_email's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
