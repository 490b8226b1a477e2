/*
 * Wraps an inflated item_chosen_service layout, a LinearLayout root holding one TextView, so
 * callers reach the title without repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind, which finds the child by ID and fails at once if it is absent.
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

public final class ItemChosenServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chosenServiceTitle;

  private ItemChosenServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chosenServiceTitle) {
    this.rootView = rootView;
    this.chosenServiceTitle = chosenServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChosenServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChosenServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps the parent's layout params while deciding
    // attachment separately; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chosen_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChosenServiceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one error path; id always holds the ID being
    // looked up, so the message ends with a name such as package:id/chosen_service_title.
    missingId: {
      id = R.id.chosen_service_title;
      TextView chosenServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (chosenServiceTitle == null) {
        break missingId;
      }

      return new ItemChosenServiceBinding((LinearLayout) rootView, chosenServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
