/*
 * Binds the fragment_full_photo_scroller_prototype layout: a LinearLayout root with a close
 * TextView, a ScrollGalleryView from the scrollgalleryview library, a pagination TextView and a
 * paginationHolder LinearLayout. inflate and bind share one check path, and all four ids must
 * resolve before the private constructor runs. The fields are final and set once, so callers read
 * the views straight from them without further lookups.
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
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

public final class FragmentFullPhotoScrollerPrototypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * The lookup result is assigned to this type, so a view of another class under gallery_viewer
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ScrollGalleryView galleryViewer;

  @NonNull
  public final TextView pagination;

  @NonNull
  public final LinearLayout paginationHolder;

  private FragmentFullPhotoScrollerPrototypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView close, @NonNull ScrollGalleryView galleryViewer,
      @NonNull TextView pagination, @NonNull LinearLayout paginationHolder) {
    this.rootView = rootView;
    this.close = close;
    this.galleryViewer = galleryViewer;
    this.pagination = pagination;
    this.paginationHolder = paginationHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullPhotoScrollerPrototypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullPhotoScrollerPrototypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_full_photo_scroller_prototype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullPhotoScrollerPrototypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run close, gallery_viewer, pagination, pagination_holder. If close and
    // gallery_viewer resolve but pagination does not, the break leaves id at R.id.pagination and
    // the rest are skipped.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gallery_viewer;
      ScrollGalleryView galleryViewer = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewer == null) {
        break missingId;
      }

      id = R.id.pagination;
      TextView pagination = ViewBindings.findChildViewById(rootView, id);
      if (pagination == null) {
        break missingId;
      }

      id = R.id.pagination_holder;
      LinearLayout paginationHolder = ViewBindings.findChildViewById(rootView, id);
      if (paginationHolder == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout for the cast.
      return new FragmentFullPhotoScrollerPrototypeBinding((LinearLayout) rootView, close,
          galleryViewer, pagination, paginationHolder);
    }
    // Looks up the readable name of the missing id and throws with it appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
