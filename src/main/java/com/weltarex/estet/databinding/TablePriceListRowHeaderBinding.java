/*
 * Holds typed references to the price-list row header's root RelativeLayout, its LinearLayout
 * container and two TextViews. inflate builds the tree from the layout resource, optionally adds
 * it to the parent, and passes the root to bind. bind finds each child by id in a fixed order and
 * builds the binding only when all three are found.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class TablePriceListRowHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout rowHeaderContainer;

    @NonNull
    public final TextView rowHeaderText1;

    @NonNull
    public final TextView rowHeaderText2;

    private TablePriceListRowHeaderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout rowHeaderContainer, @NonNull TextView rowHeaderText1, @NonNull TextView rowHeaderText2) {
        this.rootView = rootView;
        this.rowHeaderContainer = rowHeaderContainer;
        this.rowHeaderText1 = rowHeaderText1;
        this.rowHeaderText2 = rowHeaderText2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TablePriceListRowHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup)null, false);
    }

    @NonNull
    public static TablePriceListRowHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here, so attachToParent true needs a non-null
        // viewGroup for the addView below.
        View root = layoutInflater.inflate(R.layout.table_price_list_row_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static TablePriceListRowHeaderBinding bind(@NonNull View view) {
        // Tracks the view being looked up so a missing one can be reported by name.
        int id = R.id.row_header_container;
        // Each lookup runs only if the previous one succeeded, so the first missing view stops the
        // search with id still set to it.
        LinearLayout rowHeaderContainer = (LinearLayout)ViewBindings.findChildViewById(view, id);
        if (rowHeaderContainer != null) {
            id = R.id.row_header_text1;
            TextView rowHeaderText1 = (TextView)ViewBindings.findChildViewById(view, id);
            if (rowHeaderText1 != null) {
                id = R.id.row_header_text2;
                TextView rowHeaderText2 = (TextView)ViewBindings.findChildViewById(view, id);
                if (rowHeaderText2 != null) {
                    // The cast requires the layout's root to be a RelativeLayout; any other root
                    // type throws ClassCastException here.
                    return new TablePriceListRowHeaderBinding((RelativeLayout)view, rowHeaderContainer, rowHeaderText1, rowHeaderText2);
                }
            }
        }

        // Reached only when a lookup returned null; if row_header_text1 is absent, id still holds
        // that id and the message gives its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
