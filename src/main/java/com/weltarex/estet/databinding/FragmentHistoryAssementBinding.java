/*
 * Binds the fragment_history_assement layout: a LinearLayout root that holds a RecyclerView,
 * rvStickyHeader, and a StickyHeaderView from the stickyheaderview_rv library. inflate produces
 * the tree and bind looks up both ids, rv_sticky_header first and stickyHeaderView second. The
 * binding is built only when both exist.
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

public final class FragmentHistoryAssementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStickyHeader;

  @NonNull
  public final StickyHeaderView stickyHeaderView;

  private FragmentHistoryAssementBinding(@NonNull LinearLayout rootView,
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
  public static FragmentHistoryAssementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryAssementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_assement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryAssementBinding bind(@NonNull View rootView) {
    int id;
    // If rv_sticky_header is absent, the lookup for stickyHeaderView never runs and the exception
    // names only rv_sticky_header.
    missingId: {
      id = R.id.rv_sticky_header;
      RecyclerView rvStickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvStickyHeader == null) {
        break missingId;
      }

      // This resource id is written in camel case as R.id.stickyHeaderView, unlike
      // rv_sticky_header above, so the layout must use exactly that spelling.
      id = R.id.stickyHeaderView;
      StickyHeaderView stickyHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentHistoryAssementBinding((LinearLayout) rootView, rvStickyHeader,
          stickyHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
