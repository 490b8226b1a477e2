/*
 * Binds the categories-list layout, whose root is itself the RecyclerView exposed as
 * categoriesList. Because there is no child to look up, bind has no missing-ID path. It only
 * rejects a null root and casts it.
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

public final class FragmentCategoriesListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView categoriesList;

  private FragmentCategoriesListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView categoriesList) {
    this.rootView = rootView;
    this.categoriesList = categoriesList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_categories_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesListBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime. This check makes a null argument fail
    // with an exception naming rootView instead of failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView categoriesList = (RecyclerView) rootView;

    // rootView and categoriesList are the same object, so getRoot() and categoriesList return one
    // and the same list view.
    return new FragmentCategoriesListBinding((RecyclerView) rootView, categoriesList);
  }
}
