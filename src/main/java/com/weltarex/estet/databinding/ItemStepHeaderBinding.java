/*
 * Wraps an inflated item_step_header tree: a LinearLayout root holding an ImageView named line and
 * two TextViews, step and text_step. Callers get the binding from inflate, which inflates and
 * optionally attaches the tree, or from bind on an existing root. bind searches for the three
 * children in that order and builds the binding only if all of them are present.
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

public final class ItemStepHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView step;

  @NonNull
  public final TextView textStep;

  /**
   * Private, so every instance comes from bind with all three views non-null.
   */
  private ItemStepHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView line,
      @NonNull TextView step, @NonNull TextView textStep) {
    this.rootView = rootView;
    this.line = line;
    this.step = step;
    this.textStep = textStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, because attach true would return the
    // parent. The root is added to parent below when attachToParent is set, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_step_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      // Example: a root that contains line and step but no text_step passes the first two checks
      // and leaves the block with id set to R.id.text_step, so the thrown message names text_step.
      id = R.id.text_step;
      TextView textStep = ViewBindings.findChildViewById(rootView, id);
      if (textStep == null) {
        break missingId;
      }

      return new ItemStepHeaderBinding((LinearLayout) rootView, line, step, textStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
