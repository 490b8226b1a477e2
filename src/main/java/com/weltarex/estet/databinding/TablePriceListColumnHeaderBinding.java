/*
 * Binds the table_price_list_column_header layout, a header row with two text views. inflate
 * builds the tree and hands it to bind, which uses the root LinearLayout as the container and
 * looks up two text children in order. If either is missing, bind throws a NullPointerException
 * naming the first one not found.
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

/**
 * columnHeaderContainer and getRoot() return the same object, so changes through either apply to
 * the same view.
 */
public final class TablePriceListColumnHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout columnHeaderContainer;

  @NonNull
  public final TextView columnHeaderText1;

  @NonNull
  public final TextView columnHeaderText2;

  private TablePriceListColumnHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout columnHeaderContainer, @NonNull TextView columnHeaderText1,
      @NonNull TextView columnHeaderText2) {
    this.rootView = rootView;
    this.columnHeaderContainer = columnHeaderContainer;
    this.columnHeaderText1 = columnHeaderText1;
    this.columnHeaderText2 = columnHeaderText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablePriceListColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablePriceListColumnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_price_list_column_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablePriceListColumnHeaderBinding bind(@NonNull View rootView) {
    // The root layout doubles as the column header container.
    LinearLayout columnHeaderContainer = (LinearLayout) rootView;

    // id is only assigned inside the labelled block and is read only after a break, by which point
    // it holds a failed lookup.
    int id;
    missingId: {
      id = R.id.column_header_text1;
      // Text 1 is checked before text 2; if both are missing only column_header_text1 is reported.
      TextView columnHeaderText1 = ViewBindings.findChildViewById(rootView, id);
      if (columnHeaderText1 == null) {
        break missingId;
      }

      id = R.id.column_header_text2;
      TextView columnHeaderText2 = ViewBindings.findChildViewById(rootView, id);
      if (columnHeaderText2 == null) {
        break missingId;
      }

      // Built only when both header texts were found.
      return new TablePriceListColumnHeaderBinding((LinearLayout) rootView,
          columnHeaderContainer, columnHeaderText1, columnHeaderText2);
    }
    // Example: a missing column_header_text2 leaves id at R.id.column_header_text2, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
