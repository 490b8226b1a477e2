/*
 * Binds the full-screen photo viewer: an optional header text and pager, plus a required close
 * button whose clicks go to onCloseClick. unbind nulls all three fields and detaches the close
 * listener, throwing if the binding was already cleared.
 */
package com.weltarex.estet.fragments.photo_gallery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;
import com.weltarex.estet.customviews.CustomViewPager;

public final class FullPhotoScrollerFragment_ViewBinding implements Unbinder {
  private FullPhotoScrollerFragment target;

  private View closeClick;

  public FullPhotoScrollerFragment_ViewBinding(final FullPhotoScrollerFragment target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the id is absent, so the fragment must tolerate headerInfo
    // and photoViewPager being null.
    target.headerInfo = Utils.findOptionalViewAsType(source, R.id.header, "field 'headerInfo'", TextView.class);
    // The description here names only the method, yet the view is also stored in the close field
    // after a TextView type check.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.photoViewPager = Utils.findOptionalViewAsType(source, R.id.photo_swiper, "field 'photoViewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    FullPhotoScrollerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerInfo = null;
    target.close = null;
    target.photoViewPager = null;

    closeClick.setOnClickListener(null);
    closeClick = null;
  }
}
