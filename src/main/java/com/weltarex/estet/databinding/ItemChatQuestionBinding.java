/*
 * Binds the item_chat_question layout: a LinearLayout root with a time TextView, a CircleImageView
 * for the profile icon, and a text TextView. The inflate overloads pass the inflated root to bind,
 * which looks up the three children in order. It builds the holder only when all are present, and
 * otherwise throws with the first missing ID.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView questionChatTime;

    /**
     * Typed as CircleImageView from the hdodenhof library, so the view under
     * R.id.question_profile_icon must be that class or the inferred cast in findChildViewById
     * fails.
     */
    @NonNull
    public final CircleImageView questionProfileIcon;

    @NonNull
    public final TextView questionText;

    /**
     * Private; bind is the only caller and passes views it has already null-checked.
     */
    private ItemChatQuestionBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView questionChatTime,
            @NonNull final CircleImageView questionProfileIcon, @NonNull final TextView questionText) {
        this.rootView = rootView;
        this.questionChatTime = questionChatTime;
        this.questionProfileIcon = questionProfileIcon;
        this.questionText = questionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatQuestionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatQuestionBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Parent supplies layout params only; any attachment is done explicitly afterwards, and
        // needs parent to be non-null.
        final View root = inflater.inflate(R.layout.item_chat_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatQuestionBinding bind(@NonNull final View rootView) {
        int id;
        // The order is time, icon, text. id is reassigned before each lookup, so a missing icon
        // leaves id at R.id.question_profile_icon, and question_text is never looked up.
        missingId: {
            id = R.id.question_chat_time;
            final TextView questionChatTime = ViewBindings.findChildViewById(rootView, id);
            if (questionChatTime != null) {
                id = R.id.question_profile_icon;
                final CircleImageView questionProfileIcon = ViewBindings.findChildViewById(rootView, id);
                if (questionProfileIcon != null) {
                    id = R.id.question_text;
                    final TextView questionText = ViewBindings.findChildViewById(rootView, id);
                    if (questionText != null) {
                        // The cast requires the layout root to be a LinearLayout.
                        return new ItemChatQuestionBinding((LinearLayout) rootView, questionChatTime,
                                questionProfileIcon, questionText);
                    }
                }
            }
            break missingId;
        }
        // Reached only by the break, so id is always the ID of the lookup that returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
