/*
 * Wraps the category info layout, whose root view is itself a RecyclerView, so getRoot and
 * categoryInfoList return the same object. Both inflate variants end in bind, which rejects a null
 * root and then casts it; no child lookup by ID takes place.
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

public final class FragmentCategoryInfoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView categoryInfoList;

  private FragmentCategoryInfoBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView categoryInfoList) {
    this.rootView = rootView;
    this.categoryInfoList = categoryInfoList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is left to the next step;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_category_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast view fills both fields, and a root of any other type throws ClassCastException
    // here.
    RecyclerView categoryInfoList = (RecyclerView) rootView;

    return new FragmentCategoryInfoBinding((RecyclerView) rootView, categoryInfoList);
  }
}
