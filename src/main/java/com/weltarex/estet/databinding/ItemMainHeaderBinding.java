/*
 * Binds item_main_header, a LinearLayout root with one promotions_and_news TextView, made either
 * by inflate, which forwards the new tree to bind, or by calling bind on an existing view.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class ItemMainHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promotionsAndNews;

  private ItemMainHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promotionsAndNews) {
    this.rootView = rootView;
    this.promotionsAndNews = promotionsAndNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater never attaches; with the flag set,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup sits in the labeled block; on failure id names promotions_and_news and the
    // exception reads "Missing required view with ID: " followed by that resource name.
    missingId: {
      id = R.id.promotions_and_news;
      TextView promotionsAndNews = ViewBindings.findChildViewById(rootView, id);
      if (promotionsAndNews == null) {
        break missingId;
      }

      // This also fails, with ClassCastException, if the root is not a LinearLayout.
      return new ItemMainHeaderBinding((LinearLayout) rootView, promotionsAndNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
