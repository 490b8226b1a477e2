/*
 * Wraps an inflated item_two_column_bonus tree whose ConstraintLayout root is exposed twice,
 * through getRoot and through the public root field, alongside six child views found by ID, one of
 * which is the nested card_layout ConstraintLayout. inflate builds and optionally attaches the
 * tree and hands its root to bind. bind looks up each child by ID, casts the root partway through,
 * and passes everything to the private constructor.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class ItemTwoColumnBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView bonusValueCard;

  @NonNull
  public final TextView bonusValueSbp;

  /**
   * Found by ID under the root and distinct from it, unlike the root field.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView cardLbl;

  /**
   * Always the same object as rootView, so this field and getRoot yield the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView sbpImg;

  /**
   * Private; bind is the only caller and passes the one cast root view as both rootView and root.
   */
  private ItemTwoColumnBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusText, @NonNull TextView bonusValueCard,
      @NonNull TextView bonusValueSbp, @NonNull ConstraintLayout cardLayout,
      @NonNull TextView cardLbl, @NonNull ConstraintLayout root, @NonNull ImageView sbpImg) {
    this.rootView = rootView;
    this.bonusText = bonusText;
    this.bonusValueCard = bonusValueCard;
    this.bonusValueSbp = bonusValueSbp;
    this.cardLayout = cardLayout;
    this.cardLbl = cardLbl;
    this.root = root;
    this.sbpImg = sbpImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoColumnBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoColumnBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when parent is given, so bind receives the new root and not
    // parent. The root is added only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_two_column_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoColumnBonusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bonus_text;
      TextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.bonus_value_card;
      TextView bonusValueCard = ViewBindings.findChildViewById(rootView, id);
      if (bonusValueCard == null) {
        break missingId;
      }

      id = R.id.bonus_value_sbp;
      TextView bonusValueSbp = ViewBindings.findChildViewById(rootView, id);
      if (bonusValueSbp == null) {
        break missingId;
      }

      // The generic lookup takes its type from this variable, so a view of another type under this
      // ID fails with ClassCastException instead of the missing-view exception.
      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_lbl;
      TextView cardLbl = ViewBindings.findChildViewById(rootView, id);
      if (cardLbl == null) {
        break missingId;
      }

      // The root cast sits between card_lbl and sbp_img, so a non-ConstraintLayout root that has
      // the first five children throws ClassCastException here before sbp_img is checked; a
      // missing earlier child is still reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sbp_img;
      ImageView sbpImg = ViewBindings.findChildViewById(rootView, id);
      if (sbpImg == null) {
        break missingId;
      }

      return new ItemTwoColumnBonusBinding((ConstraintLayout) rootView, bonusText, bonusValueCard,
          bonusValueSbp, cardLayout, cardLbl, root, sbpImg);
    }
    // For example, when only sbp_img is absent, id is R.id.sbp_img here and the message names
    // sbp_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
