/*
 * Binds the second ask-question step: a text view and a RecyclerView under a NestedScrollView
 * root. inflate builds the tree and passes it to bind, which resolves both children or throws with
 * the ID of the first one it cannot find.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentAskQuestionSecondStepBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView forward;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAskQuestionSecondStepBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView forward, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.forward = forward;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ask_question_second_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionSecondStepBinding bind(@NonNull View rootView) {
    // The labelled block turns each failed lookup into a jump to the shared error path, and the
    // last ID assigned tells that path which view was absent.
    int id;
    missingId: {
      id = R.id.forward;
      TextView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Returning here skips the error path. Both lookups succeeded, so the only way left to fail
      // is the cast of a root that is not a NestedScrollView.
      return new FragmentAskQuestionSecondStepBinding((NestedScrollView) rootView, forward,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
