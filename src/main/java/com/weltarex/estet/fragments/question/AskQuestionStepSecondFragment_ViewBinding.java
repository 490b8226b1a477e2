/*
 * Binds the second question step: the forward button, which is both a field and the click source
 * for onForwardClick, and an optional recycler view. unbind nulls both fragment fields and
 * detaches the click listener.
 */
package com.weltarex.estet.fragments.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class AskQuestionStepSecondFragment_ViewBinding implements Unbinder {
  private AskQuestionStepSecondFragment target;

  private View view7f0a0161;

  public AskQuestionStepSecondFragment_ViewBinding(final AskQuestionStepSecondFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.forward, "method 'onForwardClick'");
    target.forward = Utils.castView(view, R.id.forward, "field 'forward'", TextView.class);
    view7f0a0161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClick();
      }
    });
    // This is null if the layout has no recycler_view, so code using the field cannot assume it
    // exists.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AskQuestionStepSecondFragment target = this.target;
    // A second call throws, because the field was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forward = null;
    target.recyclerView = null;

    view7f0a0161.setOnClickListener(null);
    view7f0a0161 = null;
  }
}
