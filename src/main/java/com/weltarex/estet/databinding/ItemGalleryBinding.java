/*
 * Binds item_gallery, a LinearLayout card with four ImageView thumbnails, a category name, a photo
 * count and a to_photos container with a view_photos image. bind resolves eight child IDs in order
 * and throws on the first missing one. galleryItem needs no lookup because it is the root view, so
 * it and getRoot return the same object.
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

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout galleryItem;

  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final ImageView photo3;

  @NonNull
  public final ImageView photo4;

  @NonNull
  public final TextView photoCategoryName;

  @NonNull
  public final TextView photoQuantity;

  @NonNull
  public final LinearLayout toPhotos;

  @NonNull
  public final ImageView viewPhotos;

  /**
   * Private, so bind is the only path to an instance and every field is non-null.
   */
  private ItemGalleryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout galleryItem,
      @NonNull ImageView photo1, @NonNull ImageView photo2, @NonNull ImageView photo3,
      @NonNull ImageView photo4, @NonNull TextView photoCategoryName,
      @NonNull TextView photoQuantity, @NonNull LinearLayout toPhotos,
      @NonNull ImageView viewPhotos) {
    this.rootView = rootView;
    this.galleryItem = galleryItem;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photo4 = photo4;
    this.photoCategoryName = photoCategoryName;
    this.photoQuantity = photoQuantity;
    this.toPhotos = toPhotos;
    this.viewPhotos = viewPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater only uses the parent for LayoutParams; attaching
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, before id is set: a root that is not a LinearLayout throws ClassCastException
      // here rather than reaching the missing-view path.
      LinearLayout galleryItem = (LinearLayout) rootView;

      // All four thumbnail lookups are required; a layout with only three photos stops at photo4
      // and reports its name.
      id = R.id.photo1;
      ImageView photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo2;
      ImageView photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.photo3;
      ImageView photo3 = ViewBindings.findChildViewById(rootView, id);
      if (photo3 == null) {
        break missingId;
      }

      id = R.id.photo4;
      ImageView photo4 = ViewBindings.findChildViewById(rootView, id);
      if (photo4 == null) {
        break missingId;
      }

      id = R.id.photo_category_name;
      TextView photoCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (photoCategoryName == null) {
        break missingId;
      }

      id = R.id.photo_quantity;
      TextView photoQuantity = ViewBindings.findChildViewById(rootView, id);
      if (photoQuantity == null) {
        break missingId;
      }

      id = R.id.to_photos;
      LinearLayout toPhotos = ViewBindings.findChildViewById(rootView, id);
      if (toPhotos == null) {
        break missingId;
      }

      id = R.id.view_photos;
      ImageView viewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (viewPhotos == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside galleryItem, the same object.
      return new ItemGalleryBinding((LinearLayout) rootView, galleryItem, photo1, photo2, photo3,
          photo4, photoCategoryName, photoQuantity, toPhotos, viewPhotos);
    }
    // id holds the last ID assigned before the break, so if only view_photos is absent the message
    // ends with package:id/view_photos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
