/*
 * Binds the receipt_status_view layout to typed fields so callers reach its status, price and
 * payment views without their own lookups. Both inflate overloads build the view tree from
 * R.layout.receipt_status_view and pass it to bind. bind looks up all fourteen child views in a
 * fixed order and calls the private constructor only once every lookup has succeeded. If any view
 * is absent, bind throws a NullPointerException naming the first missing id, so no partly filled
 * binding can exist.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

/**
 * Every field is final and set once by the private constructor, so a binding always refers to one
 * inflated tree for its whole life.
 */
public final class ReceiptStatusViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView byCardBtnSubtitle;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView receiptPriceInfoNote;

  @NonNull
  public final TextView receiptStatusDesc;

  @NonNull
  public final ImageView receiptStatusIcon;

  @NonNull
  public final FrameLayout receiptStatusIndicator;

  @NonNull
  public final TextView receiptStatusPayBspButton;

  @NonNull
  public final TextView receiptStatusPayCardButton;

  @NonNull
  public final RelativeLayout receiptStatusPayCardButtonLayout;

  @NonNull
  public final RelativeLayout receiptStatusPaySbpButtonLayout;

  @NonNull
  public final TextView sbpBtnSubtitle;

  @NonNull
  public final ImageView sbpImg;

  @NonNull
  public final TextView sbpLabel;

  @NonNull
  public final LinearLayout sbpLabelContainer;

  /**
   * Private so that bind is the only way in, and bind calls it only after every view has been
   * found.
   */
  private ReceiptStatusViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView byCardBtnSubtitle, @NonNull TextView cardLabel,
      @NonNull TextView receiptPriceInfoNote, @NonNull TextView receiptStatusDesc,
      @NonNull ImageView receiptStatusIcon, @NonNull FrameLayout receiptStatusIndicator,
      @NonNull TextView receiptStatusPayBspButton, @NonNull TextView receiptStatusPayCardButton,
      @NonNull RelativeLayout receiptStatusPayCardButtonLayout,
      @NonNull RelativeLayout receiptStatusPaySbpButtonLayout,
      @NonNull TextView sbpBtnSubtitle, @NonNull ImageView sbpImg, @NonNull TextView sbpLabel,
      @NonNull LinearLayout sbpLabelContainer) {
    this.rootView = rootView;
    this.byCardBtnSubtitle = byCardBtnSubtitle;
    this.cardLabel = cardLabel;
    this.receiptPriceInfoNote = receiptPriceInfoNote;
    this.receiptStatusDesc = receiptStatusDesc;
    this.receiptStatusIcon = receiptStatusIcon;
    this.receiptStatusIndicator = receiptStatusIndicator;
    this.receiptStatusPayBspButton = receiptStatusPayBspButton;
    this.receiptStatusPayCardButton = receiptStatusPayCardButton;
    this.receiptStatusPayCardButtonLayout = receiptStatusPayCardButtonLayout;
    this.receiptStatusPaySbpButtonLayout = receiptStatusPaySbpButtonLayout;
    this.sbpBtnSubtitle = sbpBtnSubtitle;
    this.sbpImg = sbpImg;
    this.sbpLabel = sbpLabel;
    this.sbpLabelContainer = sbpLabelContainer;
  }

  /**
   * Returns LinearLayout rather than View (a covariant override), so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root, so the
    // root's layout attributes are dropped until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout attributes become LayoutParams of
    // the parent's type while still returning the layout root; inflating with attach true would
    // return the parent instead. The root is added here only when asked.
    View root = inflater.inflate(R.layout.receipt_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so inflate never returns a partial one.
    return bind(root);
  }

  @NonNull
  public static ReceiptStatusViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.by_card_btn_subtitle;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id.
      TextView byCardBtnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (byCardBtnSubtitle == null) {
        break missingId;
      }

      id = R.id.card_label;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.receipt_price_info_note;
      TextView receiptPriceInfoNote = ViewBindings.findChildViewById(rootView, id);
      if (receiptPriceInfoNote == null) {
        break missingId;
      }

      id = R.id.receipt_status_desc;
      TextView receiptStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (receiptStatusDesc == null) {
        break missingId;
      }

      id = R.id.receipt_status_icon;
      ImageView receiptStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiptStatusIcon == null) {
        break missingId;
      }

      id = R.id.receipt_status_indicator;
      FrameLayout receiptStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (receiptStatusIndicator == null) {
        break missingId;
      }

      id = R.id.receipt_status_pay_bsp_button;
      TextView receiptStatusPayBspButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptStatusPayBspButton == null) {
        break missingId;
      }

      id = R.id.receipt_status_pay_card_button;
      TextView receiptStatusPayCardButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptStatusPayCardButton == null) {
        break missingId;
      }

      id = R.id.receipt_status_pay_card_button_layout;
      RelativeLayout receiptStatusPayCardButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptStatusPayCardButtonLayout == null) {
        break missingId;
      }

      id = R.id.receipt_status_pay_sbp_button_layout;
      RelativeLayout receiptStatusPaySbpButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptStatusPaySbpButtonLayout == null) {
        break missingId;
      }

      id = R.id.sbp_btn_subtitle;
      TextView sbpBtnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sbpBtnSubtitle == null) {
        break missingId;
      }

      id = R.id.sbp_img;
      ImageView sbpImg = ViewBindings.findChildViewById(rootView, id);
      if (sbpImg == null) {
        break missingId;
      }

      id = R.id.sbp_label;
      TextView sbpLabel = ViewBindings.findChildViewById(rootView, id);
      if (sbpLabel == null) {
        break missingId;
      }

      id = R.id.sbp_label_container;
      LinearLayout sbpLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (sbpLabelContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ReceiptStatusViewBinding((LinearLayout) rootView, byCardBtnSubtitle, cardLabel,
          receiptPriceInfoNote, receiptStatusDesc, receiptStatusIcon, receiptStatusIndicator,
          receiptStatusPayBspButton, receiptStatusPayCardButton, receiptStatusPayCardButtonLayout,
          receiptStatusPaySbpButtonLayout, sbpBtnSubtitle, sbpImg, sbpLabel, sbpLabelContainer);
    }
    // Example: if card_label is absent, the lookups stop there, id is R.id.card_label, and the
    // message ends with a name such as com.weltarex.estet:id/card_label, in Android's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
