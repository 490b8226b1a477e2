/*
 * Binds the fragment_full_photo_view layout: a LinearLayout root with close and header TextViews,
 * a paginationHolder LinearLayout and a photoSwiper of the app's CustomViewPager type. Callers get
 * an instance from inflate or bind. bind resolves the four ids in order and throws
 * NullPointerException naming the first one it cannot find; otherwise it stores all four in final
 * fields.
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
import com.weltarex.estet.customviews.CustomViewPager;

public final class FragmentFullPhotoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout paginationHolder;

  /**
   * The view found under photo_swiper must be a CustomViewPager, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CustomViewPager photoSwiper;

  private FragmentFullPhotoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView header, @NonNull LinearLayout paginationHolder,
      @NonNull CustomViewPager photoSwiper) {
    this.rootView = rootView;
    this.close = close;
    this.header = header;
    this.paginationHolder = paginationHolder;
    this.photoSwiper = photoSwiper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_full_photo_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the failure exit below knows which view was absent;
    // ids after the first missing one are not checked.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pagination_holder;
      LinearLayout paginationHolder = ViewBindings.findChildViewById(rootView, id);
      if (paginationHolder == null) {
        break missingId;
      }

      id = R.id.photo_swiper;
      CustomViewPager photoSwiper = ViewBindings.findChildViewById(rootView, id);
      if (photoSwiper == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast.
      return new FragmentFullPhotoViewBinding((LinearLayout) rootView, close, header,
          paginationHolder, photoSwiper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
