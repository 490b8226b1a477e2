/*
 * Binds the registration layout: a LinearLayout root holding a CardNumberView and two TextViews,
 * found by id. Both inflate overloads end in bind, which checks card_number, description and
 * forward in that order. It returns the binding only when all three exist; otherwise it throws a
 * NullPointerException with the first missing one's resource name.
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

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardNumberView cardNumber;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView forward;

  private FragmentRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull CardNumberView cardNumber, @NonNull TextView description,
      @NonNull TextView forward) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.description = description;
    this.forward = forward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since it receives the root by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_number;
      CardNumberView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This is the last of the three lookups; reaching it means card_number and description were
      // both found.
      id = R.id.forward;
      TextView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentRegistrationBinding((LinearLayout) rootView, cardNumber, description,
          forward);
    }
    // For example, if only forward is absent, id equals R.id.forward and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
