/*
 * Binds the available-bonuses layout: a RecyclerView and a StickyHeaderView from an external
 * sticky-header library, under a LinearLayout root. inflate creates the view tree and calls bind,
 * which resolves both children by ID and casts the root. The first child it cannot find raises an
 * exception that names its resource.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

import tellh.com.stickyheaderview_rv.StickyHeaderView;

public final class FragmentAvailableBonusesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStickyHeader;

  @NonNull
  public final StickyHeaderView stickyHeaderView;

  private FragmentAvailableBonusesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStickyHeader, @NonNull StickyHeaderView stickyHeaderView) {
    this.rootView = rootView;
    this.rvStickyHeader = rvStickyHeader;
    this.stickyHeaderView = stickyHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailableBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailableBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_available_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailableBonusesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_sticky_header;
      // The list is checked first, so if both children are absent the exception names
      // rv_sticky_header and never reaches the header lookup.
      RecyclerView rvStickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvStickyHeader == null) {
        break missingId;
      }

      id = R.id.stickyHeaderView;
      StickyHeaderView stickyHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderView == null) {
        break missingId;
      }

      // Both fields are guaranteed non-null here. Only a root that is not a LinearLayout can still
      // fail, and it fails on this cast.
      return new FragmentAvailableBonusesBinding((LinearLayout) rootView, rvStickyHeader,
          stickyHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
