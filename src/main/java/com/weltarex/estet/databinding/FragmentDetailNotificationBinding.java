/*
 * Wraps the fragment_detail_notification layout in an object with one final, typed field for each
 * of its ten required views, under a ScrollView root. Callers either inflate the layout through an
 * inflate overload or pass an already inflated tree to bind. Both paths end in bind, which looks
 * up every id and builds the instance only once all ten are found. The fields are set once in the
 * private constructor, so a binding stays tied to the view tree it was built from.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentDetailNotificationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout checkedComeButton;

  @NonNull
  public final LinearLayout checkedNotComeButton;

  @NonNull
  public final ImageView comeCheck;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationDescriptionTxt;

  /**
   * The description has two required views, a TextView and this WebView, and bind fails unless the
   * layout holds both ids.
   */
  @NonNull
  public final WebView notificationDescriptionWv;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final LinearLayout uncheckedComeButton;

  @NonNull
  public final LinearLayout uncheckedNotComeButton;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentDetailNotificationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout checkedComeButton, @NonNull LinearLayout checkedNotComeButton,
      @NonNull ImageView comeCheck, @NonNull TextView notificationDate,
      @NonNull TextView notificationDescriptionTxt, @NonNull WebView notificationDescriptionWv,
      @NonNull ImageView notificationImage, @NonNull TextView notificationTitle,
      @NonNull LinearLayout uncheckedComeButton, @NonNull LinearLayout uncheckedNotComeButton) {
    this.rootView = rootView;
    this.checkedComeButton = checkedComeButton;
    this.checkedNotComeButton = checkedNotComeButton;
    this.comeCheck = comeCheck;
    this.notificationDate = notificationDate;
    this.notificationDescriptionTxt = notificationDescriptionTxt;
    this.notificationDescriptionWv = notificationDescriptionWv;
    this.notificationImage = notificationImage;
    this.notificationTitle = notificationTitle;
    this.uncheckedComeButton = uncheckedComeButton;
    this.uncheckedNotComeButton = uncheckedNotComeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentDetailNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from it, while the flag below decides whether it is attached.
    View root = inflater.inflate(R.layout.fragment_detail_notification, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds the ten ids, including one inflated elsewhere; rootView must be a
   * ScrollView or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentDetailNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first view not found. For
    // example, if checked_come_button is found but checked_not_come_button is not, id stays at
    // R.id.checked_not_come_button and the later ids are never checked.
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

      id = R.id.notification_date;
      TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notification_description_txt;
      TextView notificationDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.notification_description_wv;
      WebView notificationDescriptionWv = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescriptionWv == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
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

      // Reached only when every lookup returned a non-null view.
      return new FragmentDetailNotificationBinding((ScrollView) rootView, checkedComeButton,
          checkedNotComeButton, comeCheck, notificationDate, notificationDescriptionTxt,
          notificationDescriptionWv, notificationImage, notificationTitle, uncheckedComeButton,
          uncheckedNotComeButton);
    }
    // Turns the numeric id into its resource name so the message shows a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
