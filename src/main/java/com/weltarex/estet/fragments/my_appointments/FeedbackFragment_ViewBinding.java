/*
 * Wires a FeedbackFragment's form: an optional container and rating bar, a required send button
 * that calls onFeedbackButtonClick, and a required edit field whose text changes are reported to
 * onTextChanged. The constructor registers both listeners. unbind nulls the four fields, detaches
 * the listeners, and throws if it is called a second time.
 */
package com.weltarex.estet.fragments.my_appointments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View view2131362571;

  private View view2131362130;

  /**
   * The watcher instance is kept because removeTextChangedListener must receive the same object
   * that was added.
   */
  private TextWatcher view2131362130TextWatcher;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.linearContainer = Utils.findOptionalViewAsType(source, R.id.linear_container, "field 'linearContainer'", LinearLayout.class);
    // The description names only the method, yet the view is also cast into sendFeedBack. A
    // missing id or a view that is not a TextView throws here.
    view = Utils.findRequiredView(source, R.id.send_feedback_button, "method 'onFeedbackButtonClick'");
    target.sendFeedBack = Utils.castView(view, R.id.send_feedback_button, "field 'sendFeedBack'", TextView.class);
    view2131362571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_edit, "method 'onTextChanged'");
    target.feedbackEdit = Utils.castView(view, R.id.feedback_edit, "field 'feedbackEdit'", EditText.class);
    view2131362130 = view;
    // Only onTextChanged forwards anything, and it passes just the full current text, dropping the
    // start and count arguments; the other two callbacks do nothing.
    view2131362130TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362130TextWatcher);
    // Optional lookup: ratingBar, like linearContainer, is null when the layout lacks the id.
    target.ratingBar = Utils.findOptionalViewAsType(source, R.id.ratings, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearContainer = null;
    target.sendFeedBack = null;
    target.feedbackEdit = null;
    target.ratingBar = null;

    // The edit field is cast to TextView again for removal; this works because EditText extends
    // TextView, matching how the watcher was added.
    view2131362571.setOnClickListener(null);
    view2131362571 = null;
    ((TextView) view2131362130).removeTextChangedListener(view2131362130TextWatcher);
    view2131362130TextWatcher = null;
    view2131362130 = null;
  }
}
