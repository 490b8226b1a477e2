/*
 * Wraps the root RelativeLayout of the price-list corner layout. inflate builds the view tree from
 * the layout resource and hands the root to bind, which only rejects null and casts it to
 * RelativeLayout for getRoot.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltarex.estet.R;

public final class TablePriceListCornerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private TablePriceListCornerBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TablePriceListCornerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup)null, false);
    }

    @NonNull
    public static TablePriceListCornerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params without attaching the view; it is added below only
        // when asked, so attachToParent true needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.table_price_list_corner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static TablePriceListCornerBinding bind(@NonNull View view) {
        if (view != null) {
            return new TablePriceListCornerBinding((RelativeLayout)view);
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
