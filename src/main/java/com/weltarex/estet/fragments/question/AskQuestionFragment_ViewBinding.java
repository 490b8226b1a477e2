/*
 * Wires the ask-master view in the fragment's layout so that clicks call onAskMasterClick, and
 * undoes that wiring on unbind. The constructor runs once against the inflated view, and unbind
 * clears the listener and both references.
 */
package com.weltarex.estet.fragments.question;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class AskQuestionFragment_ViewBinding implements Unbinder {
  private AskQuestionFragment target;

  private View view7f0a006e;

  public AskQuestionFragment_ViewBinding(final AskQuestionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ask_master, "method 'onAskMasterClick'");
    view7f0a006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAskMasterClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a006e.setOnClickListener(null);
    view7f0a006e = null;
  }
}
