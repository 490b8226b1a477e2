/*
 * Wraps one inflated receipt row under a ConstraintLayout root, exposing thirteen child views
 * through typed fields. These include a nested RecyclerView for the row's services, a constraint
 * Group and the app's ReceiptStatusView. The inflate overloads load receipt_list_item and hand the
 * root to bind. bind looks the children up by id in a fixed order, aborts on the first missing
 * one, and only then casts the root and builds the binding. The object holds references only and
 * performs no updates of its own.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;
import com.weltarex.estet.fragments.receipt.ReceiptStatusView;

public final class ReceiptListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View because only its presence is required, so bind accepts any view class
   * with this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout receiptItemBonuses;

  @NonNull
  public final LinearLayout receiptItemHeader;

  @NonNull
  public final ImageView receiptItemHeaderArrow;

  /**
   * A ConstraintLayout Group is a helper that is found by id like any other child. It still has to
   * exist in the layout, or bind throws.
   */
  @NonNull
  public final Group receiptItemMoreInfo;

  @NonNull
  public final TextView receiptItemPaidBonusesCount;

  /**
   * Only the RecyclerView reference is bound here. Its adapter and layout manager are not set by
   * this class.
   */
  @NonNull
  public final RecyclerView receiptItemServicesList;

  @NonNull
  public final TextView receiptItemStatus;

  /**
   * A custom view class from the receipt fragments package. findChildViewById is generic, so the
   * result is assigned as this type without an explicit cast. A different view class under this id
   * would fail with ClassCastException at the assignment.
   */
  @NonNull
  public final ReceiptStatusView receiptItemStatusView;

  @NonNull
  public final TextView receiptItemTitle;

  @NonNull
  public final LinearLayout receiptItemTotal;

  @NonNull
  public final TextView receiptItemTotalCount;

  /**
   * Also a plain View; it is the last lookup in bind.
   */
  @NonNull
  public final View toolbarUnderline;

  private ReceiptListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull LinearLayout receiptItemBonuses, @NonNull LinearLayout receiptItemHeader,
      @NonNull ImageView receiptItemHeaderArrow, @NonNull Group receiptItemMoreInfo,
      @NonNull TextView receiptItemPaidBonusesCount,
      @NonNull RecyclerView receiptItemServicesList, @NonNull TextView receiptItemStatus,
      @NonNull ReceiptStatusView receiptItemStatusView, @NonNull TextView receiptItemTitle,
      @NonNull LinearLayout receiptItemTotal, @NonNull TextView receiptItemTotalCount,
      @NonNull View toolbarUnderline) {
    this.rootView = rootView;
    this.divider = divider;
    this.receiptItemBonuses = receiptItemBonuses;
    this.receiptItemHeader = receiptItemHeader;
    this.receiptItemHeaderArrow = receiptItemHeaderArrow;
    this.receiptItemMoreInfo = receiptItemMoreInfo;
    this.receiptItemPaidBonusesCount = receiptItemPaidBonusesCount;
    this.receiptItemServicesList = receiptItemServicesList;
    this.receiptItemStatus = receiptItemStatus;
    this.receiptItemStatusView = receiptItemStatusView;
    this.receiptItemTitle = receiptItemTitle;
    this.receiptItemTotal = receiptItemTotal;
    this.receiptItemTotalCount = receiptItemTotalCount;
    this.toolbarUnderline = toolbarUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the ConstraintLayout root. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.receipt_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Thirteen lookups follow, and each resets id first. The first failure wins, so a row
      // missing both divider and toolbar_underline reports divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.receipt_item_bonuses;
      LinearLayout receiptItemBonuses = ViewBindings.findChildViewById(rootView, id);
      if (receiptItemBonuses == null) {
        break missingId;
      }

      id = R.id.receipt_item_header;
      LinearLayout receiptItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (receiptItemHeader == null) {
        break missingId;
      }

      id = R.id.receipt_item_header_arrow;
      ImageView receiptItemHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (receiptItemHeaderArrow == null) {
        break missingId;
      }

      id = R.id.receipt_item_more_info;
      Group receiptItemMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (receiptItemMoreInfo == null) {
        break missingId;
      }

      id = R.id.receipt_item_paid_bonuses_count;
      TextView receiptItemPaidBonusesCount = ViewBindings.findChildViewById(rootView, id);
      if (receiptItemPaidBonusesCount == null) {
        break missingId;
      }

      id = R.id.receipt_item_services_list;
      RecyclerView receiptItemServicesList = ViewBindings.findChildViewById(rootView, id);
      if (receiptItemServicesList == null) {
        break missingId;
      }

      id = R.id.receipt_item_status;
      TextView receiptItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (receiptItemStatus == null) {
        break missingId;
      }

      id = R.id.receipt_item_status_view;
      ReceiptStatusView receiptItemStatusView = ViewBindings.findChildViewById(rootView, id);
      if (receiptItemStatusView == null) {
        break missingId;
      }

      id = R.id.receipt_item_title;
      TextView receiptItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptItemTitle == null) {
        break missingId;
      }

      id = R.id.receipt_item_total;
      LinearLayout receiptItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (receiptItemTotal == null) {
        break missingId;
      }

      id = R.id.receipt_item_total_count;
      TextView receiptItemTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (receiptItemTotalCount == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all thirteen lookups pass, so a wrong root type
      // is detected after missing children.
      return new ReceiptListItemBinding((ConstraintLayout) rootView, divider, receiptItemBonuses,
          receiptItemHeader, receiptItemHeaderArrow, receiptItemMoreInfo,
          receiptItemPaidBonusesCount, receiptItemServicesList, receiptItemStatus,
          receiptItemStatusView, receiptItemTitle, receiptItemTotal, receiptItemTotalCount,
          toolbarUnderline);
    }
    // Reached only through a break, when id still holds the failing lookup's id. getResourceName
    // turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
