/*
 * Fills a StepHeaderView's step number text, step label and line image fields from views found
 * under a source view, and clears them again in unbind, which may be called once.
 */
package com.weltarex.estet.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class StepHeaderView_ViewBinding implements Unbinder {
  private StepHeaderView target;

  @UiThread
  public StepHeaderView_ViewBinding(StepHeaderView target) {
    // Uses the view itself as the search root, so the child views must sit inside the
    // StepHeaderView's own hierarchy.
    this(target, target);
  }

  @UiThread
  public StepHeaderView_ViewBinding(StepHeaderView target, View source) {
    this.target = target;

    target.step = Utils.findOptionalViewAsType(source, R.id.step, "field 'step'", TextView.class);
    target.textStep = Utils.findOptionalViewAsType(source, R.id.text_step, "field 'textStep'", TextView.class);
    target.line = Utils.findOptionalViewAsType(source, R.id.line, "field 'line'", ImageView.class);
  }

  @Override
  public void unbind() {
    StepHeaderView target = this.target;
    // Reading and nulling this.target before touching fields makes any second call fail here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step = null;
    target.textStep = null;
    target.line = null;
  }
}
