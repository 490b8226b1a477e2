/*
 * Binds the first step of the ask-question flow, exposing five child views as final fields beside
 * a NestedScrollView root. Both inflate overloads build the tree from its layout and pass it to
 * bind. bind looks the children up in a fixed order and stops at the first one it cannot find,
 * reporting that ID. After construction the binding holds only these references, and getRoot
 * returns the root for the caller to place on screen.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentAskQuestionFirstStepBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView chosenService;

  @NonNull
  public final TextView forward;

  @NonNull
  public final ImageView mainGroupArrow;

  @NonNull
  public final LinearLayout mainGroupTitle;

  @NonNull
  public final RadioGroup radioGroupMain;

  private FragmentAskQuestionFirstStepBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView chosenService, @NonNull TextView forward,
      @NonNull ImageView mainGroupArrow, @NonNull LinearLayout mainGroupTitle,
      @NonNull RadioGroup radioGroupMain) {
    this.rootView = rootView;
    this.chosenService = chosenService;
    this.forward = forward;
    this.mainGroupArrow = mainGroupArrow;
    this.mainGroupTitle = mainGroupTitle;
    this.radioGroupMain = radioGroupMain;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ask_question_first_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionFirstStepBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so a break out of the labelled block still
    // names the view that was not found. For example, if chosen_service is found but forward is
    // not, id equals R.id.forward at the break and the exception names forward.
    int id;
    missingId: {
      id = R.id.chosen_service;
      TextView chosenService = ViewBindings.findChildViewById(rootView, id);
      if (chosenService == null) {
        break missingId;
      }

      id = R.id.forward;
      TextView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.main_group_arrow;
      ImageView mainGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (mainGroupArrow == null) {
        break missingId;
      }

      id = R.id.main_group_title;
      LinearLayout mainGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainGroupTitle == null) {
        break missingId;
      }

      id = R.id.radio_group_main;
      RadioGroup radioGroupMain = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMain == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; another root type fails here with
      // ClassCastException even after every child was found.
      return new FragmentAskQuestionFirstStepBinding((NestedScrollView) rootView, chosenService,
          forward, mainGroupArrow, mainGroupTitle, radioGroupMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
