/*
 * Binds a BarCardFragment's card image and card number fields to views found under a given source
 * view, leaving either null if absent, and clears both in unbind, which throws if called a second
 * time.
 */
package com.weltarex.estet.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class BarCardFragment_ViewBinding implements Unbinder {
  private BarCardFragment target;

  /**
   * Has only the two-argument form, so the caller must supply the fragment's inflated view as
   * source.
   */
  @UiThread
  public BarCardFragment_ViewBinding(BarCardFragment target, View source) {
    this.target = target;

    target.barCardImage = Utils.findOptionalViewAsType(source, R.id.bar_card_image, "field 'barCardImage'", ImageView.class);
    target.barCardNumber = Utils.findOptionalViewAsType(source, R.id.bar_card_number, "field 'barCardNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    BarCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barCardImage = null;
    target.barCardNumber = null;
  }
}
