/*
 * Binds the table_price_list_cell layout, one cell with a text view. inflate builds the tree and
 * passes it to bind, which uses the root LinearLayout as the container and looks up cell_text,
 * throwing a NullPointerException naming it if it is absent.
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
 * cellContainer and the root returned by getRoot are the same LinearLayout object.
 */
public final class TablePriceListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cellContainer;

  @NonNull
  public final TextView cellText;

  private TablePriceListCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellContainer, @NonNull TextView cellText) {
    this.rootView = rootView;
    this.cellContainer = cellContainer;
    this.cellText = cellText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablePriceListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablePriceListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_price_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast below throws ClassCastException before any lookup if the root is not a LinearLayout.
   */
  @NonNull
  public static TablePriceListCellBinding bind(@NonNull View rootView) {
    // The root layout doubles as the cell container.
    LinearLayout cellContainer = (LinearLayout) rootView;

    // The container is not looked up by id because findChildViewById searches only below rootView
    // and would not match the root itself.
    int id;
    missingId: {
      id = R.id.cell_text;
      // cell_text is the only required child; its absence sends control to the throw.
      TextView cellText = ViewBindings.findChildViewById(rootView, id);
      if (cellText == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as cellContainer.
      return new TablePriceListCellBinding((LinearLayout) rootView, cellContainer, cellText);
    }
    // Names the missing cell_text id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
