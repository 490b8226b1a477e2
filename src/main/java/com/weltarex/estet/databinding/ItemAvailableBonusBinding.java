/*
 * Binds the item_available_bonus layout: a LinearLayout root with two TextViews, bonusText and
 * bonusValue. The root is exposed both through getRoot and through the public field root.
 * Inflation delegates to bind, which returns the holder only when both text views are found and
 * otherwise throws, naming the missing ID.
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

public final class ItemAvailableBonusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bonusText;

    @NonNull
    public final TextView bonusValue;

    /**
     * The same object as rootView, exposed as a public field so callers can reach the root without
     * getRoot.
     */
    @NonNull
    public final LinearLayout root;

    private ItemAvailableBonusBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView bonusText, @NonNull final TextView bonusValue,
            @NonNull final LinearLayout root) {
        this.rootView = rootView;
        this.bonusText = bonusText;
        this.bonusValue = bonusValue;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAvailableBonusBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAvailableBonusBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Parent is used only for layout params during inflation. Attachment, when requested,
        // happens through addView, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_available_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAvailableBonusBinding bind(@NonNull final View rootView) {
        int id;
        // bonus_text is resolved first and bonus_value second, with id updated before each, so a
        // failure message names the first absent view.
        missingId: {
            id = R.id.bonus_text;
            final TextView bonusText = ViewBindings.findChildViewById(rootView, id);
            if (bonusText != null) {
                id = R.id.bonus_value;
                final TextView bonusValue = ViewBindings.findChildViewById(rootView, id);
                if (bonusValue != null) {
                    // The cast is done once, and the result is passed both as rootView and as
                    // root; it throws ClassCastException if the root is not a LinearLayout.
                    final LinearLayout root = (LinearLayout) rootView;
                    return new ItemAvailableBonusBinding(root, bonusText, bonusValue, root);
                }
            }
            break missingId;
        }
        // Only reachable by the break, with id set to the ID that failed.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
