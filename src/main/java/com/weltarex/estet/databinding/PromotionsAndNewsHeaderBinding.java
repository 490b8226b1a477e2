/*
 * Wraps the promotions-and-news header, whose only bound child is one text view under a
 * LinearLayout root. inflate loads promotions_and_news_header and delegates to bind, which fails
 * fast when that child is missing.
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

public final class PromotionsAndNewsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promotionsAndNews;

  private PromotionsAndNewsHeaderBinding(@NonNull LinearLayout rootView,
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
  public static PromotionsAndNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionsAndNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind always receives this layout's root rather than
    // parent.
    View root = inflater.inflate(R.layout.promotions_and_news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionsAndNewsHeaderBinding bind(@NonNull View rootView) {
    // With a single required child, no labeled block is needed. The id is used directly in both
    // the lookup and the error message.
    TextView promotionsAndNews = ViewBindings.findChildViewById(rootView, R.id.promotions_and_news);
    if (promotionsAndNews == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.promotions_and_news);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast happens after the lookup, so a missing child is reported before a wrong root type
    // would be.
    return new PromotionsAndNewsHeaderBinding((LinearLayout) rootView, promotionsAndNews);
  }
}
