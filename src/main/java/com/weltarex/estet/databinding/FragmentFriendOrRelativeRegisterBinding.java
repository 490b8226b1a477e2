/*
 * Binds the fragment_friend_or_relative_register layout, a LinearLayout root that holds one
 * EditText, friendNameInput, and three TextViews: two hints and save. The views are resolved once
 * in bind, whether the tree comes from inflate or from the caller, and are kept in final fields
 * for the life of the binding. Any absent id makes bind throw NullPointerException, so a layout
 * change that drops or renames one of these four ids fails at bind time rather than on first use.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentFriendOrRelativeRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText friendNameInput;

  @NonNull
  public final TextView hintIfYouComeByYourself;

  @NonNull
  public final TextView hintSpecifyNameOfFriend;

  @NonNull
  public final TextView save;

  private FragmentFriendOrRelativeRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText friendNameInput, @NonNull TextView hintIfYouComeByYourself,
      @NonNull TextView hintSpecifyNameOfFriend, @NonNull TextView save) {
    this.rootView = rootView;
    this.friendNameInput = friendNameInput;
    this.hintIfYouComeByYourself = hintIfYouComeByYourself;
    this.hintSpecifyNameOfFriend = hintSpecifyNameOfFriend;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendOrRelativeRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendOrRelativeRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_friend_or_relative_register, parent, false);
    // A true flag with a null parent throws NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendOrRelativeRegisterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when control breaks out it holds the id of the view
    // whose lookup just failed.
    missingId: {
      id = R.id.friend_name_input;
      EditText friendNameInput = ViewBindings.findChildViewById(rootView, id);
      if (friendNameInput == null) {
        break missingId;
      }

      id = R.id.hint_if_you_come_by_yourself;
      TextView hintIfYouComeByYourself = ViewBindings.findChildViewById(rootView, id);
      if (hintIfYouComeByYourself == null) {
        break missingId;
      }

      id = R.id.hint_specify_name_of_friend;
      TextView hintSpecifyNameOfFriend = ViewBindings.findChildViewById(rootView, id);
      if (hintSpecifyNameOfFriend == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails the cast with ClassCastException.
      return new FragmentFriendOrRelativeRegisterBinding((LinearLayout) rootView, friendNameInput,
          hintIfYouComeByYourself, hintSpecifyNameOfFriend, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
