/*
 * Binds the settings_notification layout, which exposes only its root LinearLayout. inflate builds
 * the tree and bind wraps it after a null check, with no child lookups.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltarex.estet.R;

public final class SettingsNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SettingsNotificationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout has no child views with ids to bind, so the only checks are for null and for the
   * root's type.
   */
  @NonNull
  public static SettingsNotificationBinding bind(@NonNull View rootView) {
    // An explicit check, since there is no lookup here that would fail first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new SettingsNotificationBinding((LinearLayout) rootView);
  }
}
