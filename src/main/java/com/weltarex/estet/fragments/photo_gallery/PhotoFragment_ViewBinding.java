/*
 * Stores the optional photo_item PhotoView from the root view into the fragment's photoView field.
 * unbind nulls it once and throws IllegalStateException if called again.
 */
package com.weltarex.estet.fragments.photo_gallery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.weltarex.estet.R;

public final class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    this.target = target;

    // The field is null when the layout lacks this id, so callers must check it before use.
    target.photoView = Utils.findOptionalViewAsType(source, R.id.photo_item, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
