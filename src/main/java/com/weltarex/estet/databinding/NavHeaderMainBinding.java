/*
 * Wraps an inflated nav_header_main tree whose LinearLayout root is also exposed as drawerHeader,
 * alongside three views found by ID: enter_in_account, imageView and username. inflate builds the
 * tree, optionally attaches it, and passes the root to bind. bind casts the root first and then
 * looks up the children in that order.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout drawerHeader;

  @NonNull
  public final TextView enterInAccount;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView username;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drawerHeader,
      @NonNull TextView enterInAccount, @NonNull ImageView imageView, @NonNull TextView username) {
    this.rootView = rootView;
    this.drawerHeader = drawerHeader;
    this.enterInAccount = enterInAccount;
    this.imageView = imageView;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the root is added below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before id is first set, which compiles because no break precedes the first
      // assignment. A root that is not a LinearLayout throws ClassCastException here, before any
      // child is checked.
      LinearLayout drawerHeader = (LinearLayout) rootView;

      id = R.id.enter_in_account;
      TextView enterInAccount = ViewBindings.findChildViewById(rootView, id);
      if (enterInAccount == null) {
        break missingId;
      }

      // The resource entry is named imageView, so the message for this view reads
      // package:id/imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((LinearLayout) rootView, drawerHeader, enterInAccount,
          imageView, username);
    }
    // Every break follows an assignment to id, so id names the last view searched, for example
    // username when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
