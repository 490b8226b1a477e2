/*
 * Looks up the main screen's toolbar, title, bottom navigation, content container and a
 * click-blocking view from a root view and stores them in the matching fields of MainActivity.
 * unbind later nulls those fields. Each lookup fails with an exception if the view is missing or
 * has the wrong type.
 */
package com.weltarex.estet.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weltarex.estet.R;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs, or every required lookup fails.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", BottomNavigationView.class);
    target.containter = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'containter'", FrameLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Kept as a plain View, so no type check or cast is made for this one.
    target.disableClickView = Utils.findRequiredView(source, R.id.viewDisableLayout, "field 'disableClickView'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw here instead of
    // silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.containter = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.disableClickView = null;
  }
}
