/*
 * Binds the question chat screen. A message list, a camera icon and a chat input are looked up as
 * optional views, and the send view is wired to onSendClick. unbind nulls those fields and
 * detaches the send listener.
 */
package com.weltarex.estet.fragments.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class QuestionChatFragment_ViewBinding implements Unbinder {
  private QuestionChatFragment target;

  private View view7f0a030a;

  public QuestionChatFragment_ViewBinding(final QuestionChatFragment target, View source) {
    this.target = target;

    View view;
    // These lookups are optional, so any of the three may be null if the layout lacks the id; only
    // the send view is required.
    target.messageRecyclerView = Utils.findOptionalViewAsType(source, R.id.messages, "field 'messageRecyclerView'", RecyclerView.class);
    target.cameraIcon = Utils.findOptionalViewAsType(source, R.id.camera_icon, "field 'cameraIcon'", ImageView.class);
    target.chatInput = Utils.findOptionalViewAsType(source, R.id.chat_input, "field 'chatInput'", EditText.class);
    // The handler name onSendClick is matched exactly. Renaming it in
    // the fragment breaks this call.
    view = Utils.findRequiredView(source, R.id.send_chat_message, "method 'onSendClick'");
    view7f0a030a = view;
    // The debouncing listener drops a click that arrives before the previous one has re-enabled
    // it, so a rapid second tap does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRecyclerView = null;
    target.cameraIcon = null;
    target.chatInput = null;

    view7f0a030a.setOnClickListener(null);
    view7f0a030a = null;
  }
}
