/*
 * Binds the item_chat_reponse layout, a LinearLayout root with chatResponseText and
 * chatResponseTime TextViews. bind finds the text view and then the time view. It returns the
 * holder only when both exist, and otherwise raises NullPointerException naming the first absent
 * ID.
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

public final class ItemChatReponseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView chatResponseText;

    @NonNull
    public final TextView chatResponseTime;

    /**
     * Only bind constructs this, and only after both child views were found.
     */
    private ItemChatReponseBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView chatResponseText, @NonNull final TextView chatResponseTime) {
        this.rootView = rootView;
        this.chatResponseText = chatResponseText;
        this.chatResponseTime = chatResponseTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatReponseBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatReponseBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The root is always inflated detached. The addView below attaches it when requested, and
        // requires parent to be non-null.
        final View root = inflater.inflate(R.layout.item_chat_reponse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatReponseBinding bind(@NonNull final View rootView) {
        int id;
        // The text view is resolved before the time view. If both are missing, only
        // R.id.chat_response_text is reported, because the chain stops at the first null.
        missingId: {
            id = R.id.chat_response_text;
            final TextView chatResponseText = ViewBindings.findChildViewById(rootView, id);
            if (chatResponseText != null) {
                id = R.id.chat_response_time;
                final TextView chatResponseTime = ViewBindings.findChildViewById(rootView, id);
                if (chatResponseTime != null) {
                    // The cast assumes the inflated root is a LinearLayout and otherwise throws
                    // ClassCastException.
                    return new ItemChatReponseBinding((LinearLayout) rootView, chatResponseText,
                            chatResponseTime);
                }
            }
            break missingId;
        }
        // getResourceName gives a readable name ending in id/chat_response_text or
        // id/chat_response_time for the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
