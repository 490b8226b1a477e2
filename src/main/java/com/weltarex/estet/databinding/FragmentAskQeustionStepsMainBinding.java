/*
 * Wraps the inflated fragment_ask_qeustion_steps_main tree, whose root is a LinearLayout, and
 * holds its three StepHeaderView children as final fields. Both inflate overloads build the tree
 * and hand it to bind. bind resolves every child before the private constructor runs, so the
 * fields are never null on an instance that exists.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;
import com.weltarex.estet.customviews.StepHeaderView;

/**
 * Binds the three step headers of the question flow.
 */
public final class FragmentAskQeustionStepsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StepHeaderView step1;

  @NonNull
  public final StepHeaderView step2;

  @NonNull
  public final StepHeaderView step3;

  private FragmentAskQeustionStepsMainBinding(@NonNull LinearLayout rootView,
      @NonNull StepHeaderView step1, @NonNull StepHeaderView step2, @NonNull StepHeaderView step3)
      {
    this.rootView = rootView;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQeustionStepsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQeustionStepsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view. The attach happens below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_ask_qeustion_steps_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQeustionStepsMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it searches, so a break leaves id naming the first view not
    // found in the order step1, step2, step3. For example, with step1 present and step2 absent,
    // the message names step2 and step3 is never searched.
    missingId: {
      id = R.id.step1;
      StepHeaderView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      StepHeaderView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      StepHeaderView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      return new FragmentAskQeustionStepsMainBinding((LinearLayout) rootView, step1, step2, step3);
    }
    // The local String may share the label's name because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
