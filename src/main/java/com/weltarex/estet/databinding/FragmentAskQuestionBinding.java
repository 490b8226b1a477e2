/*
 * Wraps the ask-question screen's layout so callers reach its single text view through a typed
 * field instead of a lookup by ID. Either inflate overload builds the view tree and hands it to
 * bind, which finds the child, casts the root to ScrollView and returns the binding. If the child
 * is absent, bind throws an exception naming the ID it could not find.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentAskQuestionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView askMaster;

  private FragmentAskQuestionBinding(@NonNull ScrollView rootView, @NonNull TextView askMaster) {
    this.rootView = rootView;
    this.askMaster = askMaster;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; attaching happens separately below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ask_master;
      TextView askMaster = ViewBindings.findChildViewById(rootView, id);
      if (askMaster == null) {
        break missingId;
      }

      return new FragmentAskQuestionBinding((ScrollView) rootView, askMaster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
