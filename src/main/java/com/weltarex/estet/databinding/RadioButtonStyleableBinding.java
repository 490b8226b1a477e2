/*
 * Wraps a layout whose root is itself a RadioButton, so the binding has no child fields and
 * getRoot is the only view it offers.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltarex.estet.R;

import java.util.Objects;

public final class RadioButtonStyleableBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private RadioButtonStyleableBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonStyleableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonStyleableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by a manual addView keeps the returned root the RadioButton
    // rather than parent.
    View root = inflater.inflate(R.layout.radio_button_styleable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonStyleableBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only check is that rootView is non-null. A null
    // throws NullPointerException with the message rootView, and a root that is not a RadioButton
    // fails the cast below.
    Objects.requireNonNull(rootView, "rootView");
    return new RadioButtonStyleableBinding((RadioButton) rootView);
  }
}
