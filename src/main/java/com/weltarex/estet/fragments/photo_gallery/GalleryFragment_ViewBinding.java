/*
 * Stores the photo_gallery RecyclerView, if the given root view has one, into the fragment's
 * photoGallery field. unbind clears it and throws on a repeated call.
 */
package com.weltarex.estet.fragments.photo_gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    // An absent id yields null here instead of an exception, so the fragment must check the field
    // before use.
    target.photoGallery = Utils.findOptionalViewAsType(source, R.id.photo_gallery, "field 'photoGallery'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoGallery = null;
  }
}
