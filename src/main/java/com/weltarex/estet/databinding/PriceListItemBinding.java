/*
 * Wraps one inflated price row, exposing its header and subheader text views as typed fields. The
 * inflate overloads load price_list_item and pass the root to bind. bind requires both children
 * and a FrameLayout root before it builds the binding.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class PriceListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView priceItemHeader;

  @NonNull
  public final TextView priceItemSubheader;

  private PriceListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView priceItemHeader,
      @NonNull TextView priceItemSubheader) {
    this.rootView = rootView;
    this.priceItemHeader = priceItemHeader;
    this.priceItemSubheader = priceItemSubheader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that bind receives the row's own root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.price_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The header is checked before the subheader, so if both are absent the exception names
      // price_item_header.
      id = R.id.price_item_header;
      TextView priceItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (priceItemHeader == null) {
        break missingId;
      }

      id = R.id.price_item_subheader;
      TextView priceItemSubheader = ViewBindings.findChildViewById(rootView, id);
      if (priceItemSubheader == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both lookups succeed. Any other root type throws
      // ClassCastException here.
      return new PriceListItemBinding((FrameLayout) rootView, priceItemHeader, priceItemSubheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
