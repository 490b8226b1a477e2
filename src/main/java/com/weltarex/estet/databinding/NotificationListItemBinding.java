/*
 * Wraps one inflated notification row so callers reach its views through typed public fields
 * instead of repeated lookups. Either inflate overload loads the notification_list_item layout and
 * hands the inflated root to bind. bind looks up each required child by id, stops at the first one
 * that is absent, and otherwise passes all of them to the private constructor. The resulting
 * object only holds references and keeps no other state. The root must be a RelativeLayout.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class NotificationListItemBinding implements ViewBinding {
  /**
   * This is the same object as notificationItem, because bind passes the cast root view for both
   * constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkedComeButton;

  @NonNull
  public final LinearLayout checkedNotComeButton;

  @NonNull
  public final ImageView comeCheck;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView notificationImg;

  /**
   * This field is not looked up by id. bind fills it with the root view itself, so it is always
   * identical to what getRoot() returns.
   */
  @NonNull
  public final RelativeLayout notificationItem;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final LinearLayout uncheckedComeButton;

  @NonNull
  public final LinearLayout uncheckedNotComeButton;

  @NonNull
  public final ImageView unread;

  private NotificationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkedComeButton, @NonNull LinearLayout checkedNotComeButton,
      @NonNull ImageView comeCheck, @NonNull RelativeLayout headerContainer,
      @NonNull LinearLayout linear, @NonNull ImageView notificationImg,
      @NonNull RelativeLayout notificationItem, @NonNull TextView notificationText,
      @NonNull TextView notificationTitle, @NonNull LinearLayout uncheckedComeButton,
      @NonNull LinearLayout uncheckedNotComeButton, @NonNull ImageView unread) {
    this.rootView = rootView;
    this.checkedComeButton = checkedComeButton;
    this.checkedNotComeButton = checkedNotComeButton;
    this.comeCheck = comeCheck;
    this.headerContainer = headerContainer;
    this.linear = linear;
    this.notificationImg = notificationImg;
    this.notificationItem = notificationItem;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
    this.uncheckedComeButton = uncheckedComeButton;
    this.uncheckedNotComeButton = uncheckedNotComeButton;
    this.unread = unread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is not attached anywhere and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent is passed only so the layout's root can receive layout
    // parameters for that parent. Attaching happens by hand on the next lines, so that bind still
    // receives the row's own root rather than parent. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. The order of the checks decides which view is named: with both
    // notification_text and unread absent, the message names notification_text.
    missingId: {
      id = R.id.checked_come_button;
      LinearLayout checkedComeButton = ViewBindings.findChildViewById(rootView, id);
      if (checkedComeButton == null) {
        break missingId;
      }

      id = R.id.checked_not_come_button;
      LinearLayout checkedNotComeButton = ViewBindings.findChildViewById(rootView, id);
      if (checkedNotComeButton == null) {
        break missingId;
      }

      id = R.id.come_check;
      ImageView comeCheck = ViewBindings.findChildViewById(rootView, id);
      if (comeCheck == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.notification_img;
      ImageView notificationImg = ViewBindings.findChildViewById(rootView, id);
      if (notificationImg == null) {
        break missingId;
      }

      // This cast runs after six lookups have succeeded. A root that is not a RelativeLayout
      // therefore surfaces as a ClassCastException only at this point, and before the remaining
      // checks run.
      RelativeLayout notificationItem = (RelativeLayout) rootView;

      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.unchecked_come_button;
      LinearLayout uncheckedComeButton = ViewBindings.findChildViewById(rootView, id);
      if (uncheckedComeButton == null) {
        break missingId;
      }

      id = R.id.unchecked_not_come_button;
      LinearLayout uncheckedNotComeButton = ViewBindings.findChildViewById(rootView, id);
      if (uncheckedNotComeButton == null) {
        break missingId;
      }

      id = R.id.unread;
      ImageView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what keeps the @NonNull field
      // annotations true.
      return new NotificationListItemBinding((RelativeLayout) rootView, checkedComeButton,
          checkedNotComeButton, comeCheck, headerContainer, linear, notificationImg,
          notificationItem, notificationText, notificationTitle, uncheckedComeButton,
          uncheckedNotComeButton, unread);
    }
    // Converts the numeric id back to its resource name for the message. This runs only after a
    // break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
