/*
 * Wraps an inflated item_service_header tree: the root LinearLayout itself serves as the
 * serviceHeader field, and one TextView child is found by ID as service. inflate builds the tree
 * and passes it to bind, which does the lookup and the casts.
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

public final class ItemServiceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView service;

  /**
   * The same object as the root returned by getRoot, since bind casts rootView into both.
   */
  @NonNull
  public final LinearLayout serviceHeader;

  private ItemServiceHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView service,
      @NonNull LinearLayout serviceHeader) {
    this.rootView = rootView;
    this.service = service;
    this.serviceHeader = serviceHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root by hand only when asked, so bind
   * always receives the new root rather than the parent. parent must be non-null if attachToParent
   * is true.
   */
  @NonNull
  public static ItemServiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      // The header needs no lookup because it is the root, so a root that is not a LinearLayout
      // fails here with ClassCastException, after service has already been found.
      LinearLayout serviceHeader = (LinearLayout) rootView;

      return new ItemServiceHeaderBinding((LinearLayout) rootView, service, serviceHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
