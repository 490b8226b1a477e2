/*
 * Binds the third ask-question step: a text input, a text view and the LinearLayout that is the
 * layout root. inflate creates the tree and calls bind, which looks up the two children by ID and
 * throws, naming the ID, for the first one it cannot find.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentAskQuestionThirdStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView sendButton;

  private FragmentAskQuestionThirdStepBinding(@NonNull LinearLayout rootView,
      @NonNull EditText feedbackEdit, @NonNull LinearLayout linearContainer,
      @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.feedbackEdit = feedbackEdit;
    this.linearContainer = linearContainer;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionThirdStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionThirdStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ask_question_third_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionThirdStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedback_edit;
      EditText feedbackEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdit == null) {
        break missingId;
      }

      // linearContainer is the root itself, not a lookup result. ViewBindings.findChildViewById
      // searches only below the root, so no null check is needed for it.
      LinearLayout linearContainer = (LinearLayout) rootView;

      id = R.id.send_button;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // rootView and linearContainer end up as the same object, so getRoot() and the
      // linearContainer field are interchangeable.
      return new FragmentAskQuestionThirdStepBinding((LinearLayout) rootView, feedbackEdit,
          linearContainer, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
