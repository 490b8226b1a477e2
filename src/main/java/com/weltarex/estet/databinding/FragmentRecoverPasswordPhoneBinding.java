/*
 * Binds the phone variant of the password-recovery layout: a LinearLayout root with a
 * CardNumberView, an ImeMaskedEditText and three TextViews. inflate creates the tree and calls
 * bind, which resolves the five children by id in declaration order. It builds the binding only
 * when all five are found; the first missing one ends the search with a NullPointerException
 * naming it. Nothing is stored besides the view references.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;
import com.weltarex.estet.customviews.CardNumberView;
import com.weltarex.estet.customviews.ImeMaskedEditText;

public final class FragmentRecoverPasswordPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardNumberView codeInput;

  @NonNull
  public final TextView hintSendCodeOnThisNumber;

  @NonNull
  public final TextView hintWritePhone;

  @NonNull
  public final ImeMaskedEditText phoneInput;

  @NonNull
  public final TextView recoverPassword;

  /**
   * Private, so only bind creates instances, and every field is a view that was actually found.
   */
  private FragmentRecoverPasswordPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull CardNumberView codeInput, @NonNull TextView hintSendCodeOnThisNumber,
      @NonNull TextView hintWritePhone, @NonNull ImeMaskedEditText phoneInput,
      @NonNull TextView recoverPassword) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.hintSendCodeOnThisNumber = hintSendCodeOnThisNumber;
    this.hintWritePhone = hintWritePhone;
    this.phoneInput = phoneInput;
    this.recoverPassword = recoverPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoverPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoverPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_recover_password_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoverPasswordPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.code_input;
      // The lookup returns the view as the variable's type, so a view with this id of another
      // class fails here with ClassCastException.
      CardNumberView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.hint_send_code_on_this_number;
      TextView hintSendCodeOnThisNumber = ViewBindings.findChildViewById(rootView, id);
      if (hintSendCodeOnThisNumber == null) {
        break missingId;
      }

      id = R.id.hint_write_phone;
      TextView hintWritePhone = ViewBindings.findChildViewById(rootView, id);
      if (hintWritePhone == null) {
        break missingId;
      }

      id = R.id.phone_input;
      ImeMaskedEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // recover_password is the same id name the email variant uses; the lookup searches only
      // within this rootView's tree.
      id = R.id.recover_password;
      TextView recoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (recoverPassword == null) {
        break missingId;
      }

      return new FragmentRecoverPasswordPhoneBinding((LinearLayout) rootView, codeInput,
          hintSendCodeOnThisNumber, hintWritePhone, phoneInput, recoverPassword);
    }
    // For example, if code_input resolves but hint_send_code_on_this_number does not, id still
    // holds the latter and the last three ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
