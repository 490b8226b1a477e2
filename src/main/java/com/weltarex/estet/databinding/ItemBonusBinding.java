/*
 * Binds the item_bonus layout: a LinearLayout root with bonusText and bonusValue TextViews. The
 * root is also published as the field root. Both inflate overloads end in bind, which either fills
 * every field or throws NullPointerException naming the first ID it could not resolve.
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

public final class ItemBonusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bonusText;

    @NonNull
    public final TextView bonusValue;

    /**
     * This and rootView refer to one object; bind passes the same cast root for both.
     */
    @NonNull
    public final LinearLayout root;

    private ItemBonusBinding(@NonNull final LinearLayout rootView, @NonNull final TextView bonusText,
            @NonNull final TextView bonusValue, @NonNull final LinearLayout root) {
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
    public static ItemBonusBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBonusBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The view is created detached; the addView below is the only way it gets attached, and it
        // requires parent to be non-null.
        final View root = inflater.inflate(R.layout.item_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBonusBinding bind(@NonNull final View rootView) {
        int id;
        // Before each lookup, id is set to that lookup's ID. If bonus_value is missing, the break
        // leaves id equal to R.id.bonus_value for the message.
        missingId: {
            id = R.id.bonus_text;
            final TextView bonusText = ViewBindings.findChildViewById(rootView, id);
            if (bonusText != null) {
                id = R.id.bonus_value;
                final TextView bonusValue = ViewBindings.findChildViewById(rootView, id);
                if (bonusValue != null) {
                    // A single cast serves both constructor arguments and requires the layout's
                    // root to be a LinearLayout.
                    final LinearLayout root = (LinearLayout) rootView;
                    return new ItemBonusBinding(root, bonusText, bonusValue, root);
                }
            }
            break missingId;
        }
        // The integer ID is turned into its resource name, such as one ending in id/bonus_text,
        // for the exception text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
