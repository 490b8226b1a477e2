/*
 * Wraps the fragment_notifications tree, a LinearLayout root with two TextViews and a
 * RecyclerView. Construction always passes through bind, which finds the three children by id in a
 * fixed order, then builds the instance, or names the first missing id in a NullPointerException.
 * Both inflate overloads end in bind, so an inflated layout that lacks any of the three ids fails
 * at once.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

/**
 * Binds the notifications list, its read-all action and the sign-in hint.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView enterCabinetToReceiveNotifications;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final TextView readAll;

  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView enterCabinetToReceiveNotifications,
      @NonNull RecyclerView notificationsList, @NonNull TextView readAll) {
    this.rootView = rootView;
    this.enterCabinetToReceiveNotifications = enterCabinetToReceiveNotifications;
    this.notificationsList = notificationsList;
    this.readAll = readAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it. Inflating
    // with attachToRoot false and then adding keeps the parent's layout parameters either way.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Search order is enter_cabinet_to_receive_notifications, notifications_list, read_all. For
      // example, if only read_all is absent, the first two are found and the message names
      // read_all.
      id = R.id.enter_cabinet_to_receive_notifications;
      TextView enterCabinetToReceiveNotifications = ViewBindings.findChildViewById(rootView, id);
      if (enterCabinetToReceiveNotifications == null) {
        break missingId;
      }

      id = R.id.notifications_list;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.read_all;
      TextView readAll = ViewBindings.findChildViewById(rootView, id);
      if (readAll == null) {
        break missingId;
      }

      // Arguments are positional and two of them are TextViews, so their order must match the
      // constructor's parameters or the fields would hold each other's views without a compile
      // error.
      return new FragmentNotificationsBinding((LinearLayout) rootView,
          enterCabinetToReceiveNotifications, notificationsList, readAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
