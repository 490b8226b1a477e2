/*
 * Binds the item_promotions_and_news layout, whose LinearLayout root is also exposed as
 * newsPromotionItem. bind looks up the description text, the image and the title by id, in that
 * order, and throws a NullPointerException naming the first absent one; the root needs no lookup.
 * The inflate overloads build the tree and delegate to bind.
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

public final class ItemPromotionsAndNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsDescription;

  @NonNull
  public final ImageView newsImage;

  /**
   * Same object as rootView, assigned from the root itself rather than found by id.
   */
  @NonNull
  public final LinearLayout newsPromotionItem;

  @NonNull
  public final TextView newsTitle;

  private ItemPromotionsAndNewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newsDescription, @NonNull ImageView newsImage,
      @NonNull LinearLayout newsPromotionItem, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.newsDescription = newsDescription;
    this.newsImage = newsImage;
    this.newsPromotionItem = newsPromotionItem;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionsAndNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionsAndNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value the layout root, which bind requires, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.item_promotions_and_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionsAndNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.news_description;
      TextView newsDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsDescription == null) {
        break missingId;
      }

      id = R.id.news_image;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      // This cast never breaks the chain and leaves id unchanged; a root that is not a
      // LinearLayout throws ClassCastException here, before news_title is searched.
      LinearLayout newsPromotionItem = (LinearLayout) rootView;

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      return new ItemPromotionsAndNewsBinding((LinearLayout) rootView, newsDescription, newsImage,
          newsPromotionItem, newsTitle);
    }
    // id is now news_description, news_image or news_title, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
