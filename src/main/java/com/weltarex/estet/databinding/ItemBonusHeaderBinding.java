/*
 * Binds the item_bonus_header layout, a LinearLayout root with a single TextView, bonusHeader.
 * bind resolves that one child and returns the holder, or throws NullPointerException naming the
 * ID when the child is absent.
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

public final class ItemBonusHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bonusHeader;

    /**
     * Reachable only from bind, after the header view has been found.
     */
    private ItemBonusHeaderBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView bonusHeader) {
        this.rootView = rootView;
        this.bonusHeader = bonusHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBonusHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBonusHeaderBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates without attaching, so the optional attach below is the caller's only route, and
        // it requires a non-null parent.
        final View root = inflater.inflate(R.layout.item_bonus_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBonusHeaderBinding bind(@NonNull final View rootView) {
        int id;
        // With a single lookup, id can only be R.id.bonus_header when the break runs.
        missingId: {
            id = R.id.bonus_header;
            final TextView bonusHeader = ViewBindings.findChildViewById(rootView, id);
            if (bonusHeader != null) {
                // The cast throws ClassCastException if the root of item_bonus_header is not a
                // LinearLayout.
                return new ItemBonusHeaderBinding((LinearLayout) rootView, bonusHeader);
            }
            break missingId;
        }
        // The message carries the resource name, for example one ending in id/bonus_header, rather
        // than the integer value.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
