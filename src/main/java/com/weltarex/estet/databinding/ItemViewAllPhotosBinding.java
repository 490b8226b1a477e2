/*
 * Wraps an inflated item_view_all_photos tree: a LinearLayout root around a single photo_item
 * ImageView. inflate creates the tree and optionally attaches it; bind finds the ImageView, casts
 * the root and builds the binding.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class ItemViewAllPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoItem;

  private ItemViewAllPhotosBinding(@NonNull LinearLayout rootView, @NonNull ImageView photoItem) {
    this.rootView = rootView;
    this.photoItem = photoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAllPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters; attaching happens below, so bind sees
    // the new root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_all_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllPhotosBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With only one lookup, the only message bind can produce names photo_item.
    missingId: {
      id = R.id.photo_item;
      ImageView photoItem = ViewBindings.findChildViewById(rootView, id);
      if (photoItem == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root of another type that still has
      // photo_item fails with ClassCastException.
      return new ItemViewAllPhotosBinding((LinearLayout) rootView, photoItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
