/*
 * Connects the first question step's layout to its fragment. It fills four view fields and sends
 * clicks on the forward button to onForwardClick and clicks on the main group title to onClick.
 * The constructor runs against the inflated view, and unbind reverses every assignment, after
 * which the fragment's view fields are null.
 */
package com.weltarex.estet.fragments.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class AskQuestionStepFirstFragment_ViewBinding implements Unbinder {
  private AskQuestionStepFirstFragment target;

  private View view7f0a0161;

  private View view7f0a01ca;

  public AskQuestionStepFirstFragment_ViewBinding(final AskQuestionStepFirstFragment target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the layout lacks the id, so radioGroupMain,
    // chosenServiceView and mainGroupArrow may be null. The forward and title views are required,
    // and their lookups throw instead.
    target.radioGroupMain = Utils.findOptionalViewAsType(source, R.id.radio_group_main, "field 'radioGroupMain'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.forward, "method 'onForwardClick'");
    // The same view serves as the forward field and as the click source; castView throws if it is
    // not a TextView.
    target.forward = Utils.castView(view, R.id.forward, "field 'forward'", TextView.class);
    view7f0a0161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClick();
      }
    });
    target.chosenServiceView = Utils.findOptionalViewAsType(source, R.id.chosen_service, "field 'chosenServiceView'", TextView.class);
    target.mainGroupArrow = Utils.findOptionalViewAsType(source, R.id.main_group_arrow, "field 'mainGroupArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.main_group_title, "method 'onClick'");
    view7f0a01ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the lines below still clear the
    // fragment's fields once the double-unbind guard has closed.
    AskQuestionStepFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupMain = null;
    target.forward = null;
    target.chosenServiceView = null;
    target.mainGroupArrow = null;

    view7f0a0161.setOnClickListener(null);
    view7f0a0161 = null;
    view7f0a01ca.setOnClickListener(null);
    view7f0a01ca = null;
  }
}
