/*
 * Binds the item_price_list_service layout: a ConstraintLayout root with five required TextViews.
 * inflate produces the tree and delegates to bind. bind resolves price_online, price_phone,
 * price_type_online, price_type_phone and service_name in that order, stopping at the first one
 * that is absent. A complete set yields an immutable binding; an incomplete one yields a
 * NullPointerException naming the failing id.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class ItemPriceListServiceBinding implements ViewBinding {
  /**
   * getRoot exposes this typed as ConstraintLayout, the same type the root cast in bind requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceOnline;

  @NonNull
  public final TextView pricePhone;

  @NonNull
  public final TextView priceTypeOnline;

  @NonNull
  public final TextView priceTypePhone;

  @NonNull
  public final TextView serviceName;

  private ItemPriceListServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView priceOnline, @NonNull TextView pricePhone,
      @NonNull TextView priceTypeOnline, @NonNull TextView priceTypePhone,
      @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.priceOnline = priceOnline;
    this.pricePhone = pricePhone;
    this.priceTypeOnline = priceTypeOnline;
    this.priceTypePhone = priceTypePhone;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceListServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceListServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout root and not the parent, which
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.item_price_list_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceListServiceBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so it always names the view currently being searched.
    int id;
    missingId: {
      id = R.id.price_online;
      TextView priceOnline = ViewBindings.findChildViewById(rootView, id);
      if (priceOnline == null) {
        break missingId;
      }

      id = R.id.price_phone;
      TextView pricePhone = ViewBindings.findChildViewById(rootView, id);
      if (pricePhone == null) {
        break missingId;
      }

      id = R.id.price_type_online;
      TextView priceTypeOnline = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeOnline == null) {
        break missingId;
      }

      // Example: if only price_type_phone is absent, the first three lookups succeed, the break
      // happens here, and service_name is never searched.
      id = R.id.price_type_phone;
      TextView priceTypePhone = ViewBindings.findChildViewById(rootView, id);
      if (priceTypePhone == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemPriceListServiceBinding((ConstraintLayout) rootView, priceOnline, pricePhone,
          priceTypeOnline, priceTypePhone, serviceName);
    }
    // Resolves the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
