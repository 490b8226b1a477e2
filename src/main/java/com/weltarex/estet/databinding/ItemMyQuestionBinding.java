/*
 * Binds item_my_question, a LinearLayout root holding a new-message TextView, question and title
 * TextViews, and a to_push_notification container. bind resolves those four IDs in order and
 * throws NullPointerException for the first one absent; the inflate overloads only create the tree
 * and delegate to bind.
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

public final class ItemMyQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newMessageView;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final LinearLayout toPushNotification;

  /**
   * Private; the only caller is bind, so every field is set to a view that was found.
   */
  private ItemMyQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView newMessageView,
      @NonNull TextView question, @NonNull TextView questionTitle,
      @NonNull LinearLayout toPushNotification) {
    this.rootView = rootView;
    this.newMessageView = newMessageView;
    this.question = question;
    this.questionTitle = questionTitle;
    this.toPushNotification = toPushNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; the flag is carried out by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_my_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so the code after the block knows which ID failed; a layout
    // missing question_title breaks out with id equal to R.id.question_title.
    missingId: {
      id = R.id.new_message_view;
      TextView newMessageView = ViewBindings.findChildViewById(rootView, id);
      if (newMessageView == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.to_push_notification;
      LinearLayout toPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (toPushNotification == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all four lookups pass.
      return new ItemMyQuestionBinding((LinearLayout) rootView, newMessageView, question,
          questionTitle, toPushNotification);
    }
    // The message is "Missing required view with ID: " followed by the package:type/name resource
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
