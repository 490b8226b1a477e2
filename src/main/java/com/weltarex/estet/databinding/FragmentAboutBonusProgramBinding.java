/*
 * Wraps the inflated about-bonus-program layout, whose root is a ScrollView. inflate loads
 * fragment_about_bonus_program and passes the root to bind, which does no lookups and only checks
 * and casts the root.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltarex.estet.R;

/**
 * The layout has no child views with ids, so the binding holds only the root.
 */
public final class FragmentAboutBonusProgramBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentAboutBonusProgramBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBonusProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBonusProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_bonus_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBonusProgramBinding bind(@NonNull View rootView) {
    // With no child lookup to dereference rootView, this check is what turns a null root into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ScrollView fails here with ClassCastException.
    return new FragmentAboutBonusProgramBinding((ScrollView) rootView);
  }
}
