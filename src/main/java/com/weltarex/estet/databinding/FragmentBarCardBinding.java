/*
 * Binds the bar-card layout: an image view, a text view and the LinearLayout root, which also
 * backs the constraintLayout field. inflate creates the tree and calls bind, which finds the two
 * children by ID and reuses the root for the third field.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentBarCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barCardImage;

  @NonNull
  public final TextView barCardNumber;

  @NonNull
  public final LinearLayout constraintLayout;

  private FragmentBarCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView barCardImage, @NonNull TextView barCardNumber,
      @NonNull LinearLayout constraintLayout) {
    this.rootView = rootView;
    this.barCardImage = barCardImage;
    this.barCardNumber = barCardNumber;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar_card_image;
      ImageView barCardImage = ViewBindings.findChildViewById(rootView, id);
      if (barCardImage == null) {
        break missingId;
      }

      id = R.id.bar_card_number;
      TextView barCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (barCardNumber == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because ViewBindings.findChildViewById never
      // matches the root view itself.
      LinearLayout constraintLayout = (LinearLayout) rootView;

      return new FragmentBarCardBinding((LinearLayout) rootView, barCardImage, barCardNumber,
          constraintLayout);
    }
    // getResourceName returns the full package:type/entry form. A missing number view would
    // therefore be reported as the package name followed by id/bar_card_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
