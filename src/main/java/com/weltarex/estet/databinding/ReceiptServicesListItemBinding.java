/*
 * Wraps one row of a receipt's service list, binding a count text view and a title text view
 * beneath a LinearLayout root. The inflate overloads load receipt_services_list_item and delegate
 * to bind. bind requires both children before it builds the binding.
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

public final class ReceiptServicesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView receiptServiceCount;

  @NonNull
  public final TextView receiptServiceTitle;

  private ReceiptServicesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView receiptServiceCount, @NonNull TextView receiptServiceTitle) {
    this.rootView = rootView;
    this.receiptServiceCount = receiptServiceCount;
    this.receiptServiceTitle = receiptServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptServicesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptServicesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after detached inflation keeps the result this row's root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.receipt_services_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptServicesListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Count is checked before title, so a layout missing both reports receipt_service_count.
      id = R.id.receipt_service_count;
      TextView receiptServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (receiptServiceCount == null) {
        break missingId;
      }

      id = R.id.receipt_service_title;
      TextView receiptServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptServiceTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found. A root of another type
      // throws ClassCastException here.
      return new ReceiptServicesListItemBinding((LinearLayout) rootView, receiptServiceCount,
          receiptServiceTitle);
    }
    // id holds whichever lookup broke out of the block, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
