/*
 * Binds item_full_photo_view, whose whole layout is a single PhotoView, so the root and photoItem
 * are the same object and bind does no child lookups.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.weltarex.estet.R;

public final class ItemFullPhotoViewBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView photoItem;

  private ItemFullPhotoViewBinding(@NonNull PhotoView rootView, @NonNull PhotoView photoItem) {
    this.rootView = rootView;
    this.photoItem = photoItem;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is done here, not by the inflater, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_full_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullPhotoViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a null root gives the message
    // "rootView", while a root that is not a PhotoView fails with ClassCastException on the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PhotoView photoItem = (PhotoView) rootView;

    return new ItemFullPhotoViewBinding((PhotoView) rootView, photoItem);
  }
}
