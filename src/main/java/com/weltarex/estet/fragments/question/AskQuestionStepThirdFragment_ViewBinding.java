/*
 * Binds the third question step. Edits in the feedback field go to onEditTextChanged, the send
 * button triggers onSendClick, and an optional linear container is looked up. The text watcher and
 * both listening views are kept in fields so that unbind can detach exactly the listeners it
 * attached before dropping its references.
 */
package com.weltarex.estet.fragments.question;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class AskQuestionStepThirdFragment_ViewBinding implements Unbinder {
  private AskQuestionStepThirdFragment target;

  private View view7f0a0152;

  /**
   * Kept so that unbind can pass this same instance to removeTextChangedListener; a different
   * watcher would not match, and this one would stay on the field.
   */
  private TextWatcher view7f0a0152TextWatcher;

  private View view7f0a0309;

  public AskQuestionStepThirdFragment_ViewBinding(final AskQuestionStepThirdFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.feedback_edit, "method 'onEditTextChanged'");
    target.editText = Utils.castView(view, R.id.feedback_edit, "field 'editText'", EditText.class);
    view7f0a0152 = view;
    view7f0a0152TextWatcher = new TextWatcher() {
      // Only onTextChanged forwards anything, passing just the new text and dropping the start,
      // before and count arguments; the other two callbacks do nothing.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEditTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0152TextWatcher);
    target.linearContainer = Utils.findOptionalViewAsType(source, R.id.linear_container, "field 'linearContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_button, "method 'onSendClick'");
    target.btnSend = Utils.castView(view, R.id.send_button, "field 'btnSend'", TextView.class);
    view7f0a0309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    AskQuestionStepThirdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.linearContainer = null;
    target.btnSend = null;

    ((TextView) view7f0a0152).removeTextChangedListener(view7f0a0152TextWatcher);
    // Cleared only after the removal above has used it; nulling it first would pass null and leave
    // the original watcher attached.
    view7f0a0152TextWatcher = null;
    view7f0a0152 = null;
    view7f0a0309.setOnClickListener(null);
    view7f0a0309 = null;
  }
}
