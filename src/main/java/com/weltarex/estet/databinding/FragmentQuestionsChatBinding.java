/*
 * Binds the questions-chat layout, a RelativeLayout root with six required children: two
 * ImageViews, an EditText, two LinearLayouts and a RecyclerView. inflate creates the view tree and
 * hands the root to bind. bind resolves the children by id in a fixed order and either returns a
 * binding holding all six references or throws, naming the first id it could not find. Each
 * inflate call yields a new view tree with its own binding.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentQuestionsChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final EditText chatInput;

  @NonNull
  public final LinearLayout chatInputLayout;

  @NonNull
  public final LinearLayout messageInputBar;

  @NonNull
  public final RecyclerView messages;

  @NonNull
  public final ImageView sendChatMessage;

  private FragmentQuestionsChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cameraIcon, @NonNull EditText chatInput,
      @NonNull LinearLayout chatInputLayout, @NonNull LinearLayout messageInputBar,
      @NonNull RecyclerView messages, @NonNull ImageView sendChatMessage) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.chatInput = chatInput;
    this.chatInputLayout = chatInputLayout;
    this.messageInputBar = messageInputBar;
    this.messages = messages;
    this.sendChatMessage = sendChatMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionsChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated layout itself, never the parent,
    // and bind then casts it.
    View root = inflater.inflate(R.layout.fragment_questions_chat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionsChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.camera_icon;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id, which sends control to the error path below.
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.chat_input;
      EditText chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.chat_input_layout;
      LinearLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.message_input_bar;
      LinearLayout messageInputBar = ViewBindings.findChildViewById(rootView, id);
      if (messageInputBar == null) {
        break missingId;
      }

      id = R.id.messages;
      RecyclerView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.send_chat_message;
      ImageView sendChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendChatMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentQuestionsChatBinding((RelativeLayout) rootView, cameraIcon, chatInput,
          chatInputLayout, messageInputBar, messages, sendChatMessage);
    }
    // id holds the last id tried; if camera_icon and chat_input are found but chat_input_layout is
    // not, the exception names chat_input_layout and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
