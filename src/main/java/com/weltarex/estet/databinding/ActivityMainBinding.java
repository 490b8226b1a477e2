/*
 * Binds the main activity's inflated layout to typed view fields. inflate loads activity_main and
 * hands the root to bind, which looks up four child views by id one after another and builds the
 * binding only when all of them are found. The fields are final and set once in the private
 * constructor, so a binding always holds the views of one inflated tree.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weltarex.estet.R;

/**
 * Binds the main activity layout: toolbar title, fragment container, bottom navigation and click
     blocker.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View viewDisableLayout;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainContainer,
      @NonNull BottomNavigationView navView, @NonNull TextView toolbarTitle,
      @NonNull View viewDisableLayout) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.navView = navView;
    this.toolbarTitle = toolbarTitle;
    this.viewDisableLayout = viewDisableLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, and the
    // exception below names that view by its resource name.
    missingId: {
      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewDisableLayout;
      View viewDisableLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewDisableLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails here with ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, mainContainer, navView,
          toolbarTitle, viewDisableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
