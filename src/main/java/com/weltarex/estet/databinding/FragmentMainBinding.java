/*
 * Wraps the fragment_main tree, a LinearLayout root holding a ComposeView and a RecyclerView, each
 * looked up by id in bind and kept in a final field. Callers get an instance from either inflate
 * overload or from bind on an existing view. getRoot returns the LinearLayout to install as the
 * fragment's view.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

/**
 * Binds the main page: the Compose banner above the news list.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView mainBannerComposeView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView mainBannerComposeView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mainBannerComposeView = mainBannerComposeView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner is searched first, so when both children are absent the exception names
      // main_banner_compose_view and the RecyclerView search never runs.
      id = R.id.main_banner_compose_view;
      ComposeView mainBannerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (mainBannerComposeView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view exception.
      return new FragmentMainBinding((LinearLayout) rootView, mainBannerComposeView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
