/*
 * Wraps the price-list layout, whose root view is itself a RecyclerView, so the binding keeps that
 * one view in two fields. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or call bind on a view they already hold.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltarex.estet.R;

public final class FragmentPriceListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView priceList;

  private FragmentPriceListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView priceList) {
    this.rootView = rootView;
    this.priceList = priceList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here: the root is cast to RecyclerView, which throws
    // ClassCastException if the layout's root is another type, and that same object fills both
    // fields.
    RecyclerView priceList = (RecyclerView) rootView;

    return new FragmentPriceListBinding((RecyclerView) rootView, priceList);
  }
}
