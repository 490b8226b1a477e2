/*
 * Binds the fragment_feedback layout: a ScrollView root with four required views, namely an
 * EditText, a LinearLayout, a RatingBar and a TextView named sendFeedbackButton. Both inflate
 * overloads feed into bind, which checks the ids in declaration order before it calls the private
 * constructor. Every public field is therefore non-null once an instance exists.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RatingBar ratings;

  @NonNull
  public final TextView sendFeedbackButton;

  private FragmentFeedbackBinding(@NonNull ScrollView rootView, @NonNull EditText feedbackEdit,
      @NonNull LinearLayout linearContainer, @NonNull RatingBar ratings,
      @NonNull TextView sendFeedbackButton) {
    this.rootView = rootView;
    this.feedbackEdit = feedbackEdit;
    this.linearContainer = linearContainer;
    this.ratings = ratings;
    this.sendFeedbackButton = sendFeedbackButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still gives the root layout params from the parent, and
    // leaves the addView below as the only place the view gets attached.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run feedback_edit, linear_container, ratings, send_feedback_button. The first null
    // breaks out with id still holding that view's id, and the remaining ids go unchecked.
    missingId: {
      id = R.id.feedback_edit;
      EditText feedbackEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdit == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.ratings;
      RatingBar ratings = ViewBindings.findChildViewById(rootView, id);
      if (ratings == null) {
        break missingId;
      }

      id = R.id.send_feedback_button;
      TextView sendFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackButton == null) {
        break missingId;
      }

      // Success path; rootView must be a ScrollView or this cast throws ClassCastException.
      return new FragmentFeedbackBinding((ScrollView) rootView, feedbackEdit, linearContainer,
          ratings, sendFeedbackButton);
    }
    // getResourceName returns the name in package:type/entry form, so a missing ratings view is
    // reported with a name ending in id/ratings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
