/*
 * Puts the optional photo_albums RecyclerView into the fragment's photoAlbum field, leaving it
 * null if the root view lacks that id. unbind clears the field and rejects a second call.
 */
package com.weltarex.estet.fragments.photo_gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class ViewAlbumFragment_ViewBinding implements Unbinder {
  private ViewAlbumFragment target;

  public ViewAlbumFragment_ViewBinding(ViewAlbumFragment target, View source) {
    this.target = target;

    target.photoAlbum = Utils.findOptionalViewAsType(source, R.id.photo_albums, "field 'photoAlbum'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewAlbumFragment target = this.target;
    // Because target is nulled before the fields are cleared, any later unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoAlbum = null;
  }
}
