/*
 * Wraps the fragment_login tree, a ScrollView root holding eight child views: two EditText fields,
 * three TextView items and three ImageView icons. inflate reads the layout and delegates to bind.
 * bind must find all eight ids before the private constructor is reached, so callers use the
 * fields without null checks, and one missing id fails the whole binding.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

/**
 * Binds the login form with its social sign-in buttons.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView googlePlus;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final TextView login;

  @NonNull
  public final EditText passwordET;

  @NonNull
  public final TextView register;

  @NonNull
  public final ImageView vk;

  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull EditText email,
      @NonNull TextView forgotPassword, @NonNull ImageView googlePlus,
      @NonNull ImageView instagram, @NonNull TextView login, @NonNull EditText passwordET,
      @NonNull TextView register, @NonNull ImageView vk) {
    this.rootView = rootView;
    this.email = email;
    this.forgotPassword = forgotPassword;
    this.googlePlus = googlePlus;
    this.instagram = instagram;
    this.login = login;
    this.passwordET = passwordET;
    this.register = register;
    this.vk = vk;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id still holding that view's id and skips the
    // later searches. Only a run that finds all eight falls through to the return.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.google_plus;
      ImageView googlePlus = ViewBindings.findChildViewById(rootView, id);
      if (googlePlus == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.passwordET;
      EditText passwordET = ViewBindings.findChildViewById(rootView, id);
      if (passwordET == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.vk;
      ImageView vk = ViewBindings.findChildViewById(rootView, id);
      if (vk == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView, so any other root type throws
      // ClassCastException here even after every child was found.
      return new FragmentLoginBinding((ScrollView) rootView, email, forgotPassword,
          googlePlus, instagram, login, passwordET, register, vk);
    }
    // getResourceName turns the failing integer id into its package:type/entry form. For example,
    // a missing vk view is reported as a name ending in id/vk rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
