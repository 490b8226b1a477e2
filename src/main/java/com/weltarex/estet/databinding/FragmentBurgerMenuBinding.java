/*
 * Binds the burger-menu layout: twenty child views, mostly text views plus one LinearLayout and
 * one ImageView, under a NestedScrollView root. inflate builds the tree from its layout and passes
 * it to bind. bind resolves the children one by one in a fixed order and stops at the first ID it
 * cannot find, throwing an exception that carries that resource name. Otherwise it hands every
 * reference to the private constructor. Callers then read the public final fields directly, and
 * getRoot gives the scroll view to place on screen.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentBurgerMenuBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView appointmentsCount;

  @NonNull
  public final TextView askADoctor;

  @NonNull
  public final TextView card;

  @NonNull
  public final TextView contacts;

  @NonNull
  public final LinearLayout drawerHeader;

  @NonNull
  public final TextView enterInAccount;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView main;

  @NonNull
  public final TextView myAppointments;

  @NonNull
  public final TextView newMessageView;

  @NonNull
  public final TextView notifications;

  @NonNull
  public final TextView notificationsCount;

  @NonNull
  public final TextView personalAccount;

  @NonNull
  public final TextView photoGallery;

  @NonNull
  public final TextView priceList;

  @NonNull
  public final TextView promotionsAndNews;

  @NonNull
  public final TextView receipts;

  @NonNull
  public final TextView receiptsCount;

  @NonNull
  public final TextView registration;

  @NonNull
  public final TextView username;

  /**
   * Private, so bind is the only path to an instance, and every argument has already passed a null
   * check by then.
   */
  private FragmentBurgerMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView appointmentsCount, @NonNull TextView askADoctor, @NonNull TextView card,
      @NonNull TextView contacts, @NonNull LinearLayout drawerHeader,
      @NonNull TextView enterInAccount, @NonNull ImageView imageView, @NonNull TextView main,
      @NonNull TextView myAppointments, @NonNull TextView newMessageView,
      @NonNull TextView notifications, @NonNull TextView notificationsCount,
      @NonNull TextView personalAccount, @NonNull TextView photoGallery,
      @NonNull TextView priceList, @NonNull TextView promotionsAndNews, @NonNull TextView receipts,
      @NonNull TextView receiptsCount, @NonNull TextView registration, @NonNull TextView username) {
    this.rootView = rootView;
    this.appointmentsCount = appointmentsCount;
    this.askADoctor = askADoctor;
    this.card = card;
    this.contacts = contacts;
    this.drawerHeader = drawerHeader;
    this.enterInAccount = enterInAccount;
    this.imageView = imageView;
    this.main = main;
    this.myAppointments = myAppointments;
    this.newMessageView = newMessageView;
    this.notifications = notifications;
    this.notificationsCount = notificationsCount;
    this.personalAccount = personalAccount;
    this.photoGallery = photoGallery;
    this.priceList = priceList;
    this.promotionsAndNews = promotionsAndNews;
    this.receipts = receipts;
    this.receiptsCount = receiptsCount;
    this.registration = registration;
    this.username = username;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBurgerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBurgerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. When it is true, the root is added with
    // addView after inflation, so a null parent is only acceptable when the flag is false.
    View root = inflater.inflate(R.layout.fragment_burger_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBurgerMenuBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. When a break leaves the block, it holds the ID of the
    // view that could not be found.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. A layout lacking both card
      // and username reports card, because card is checked first.
      id = R.id.appointments_count;
      TextView appointmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsCount == null) {
        break missingId;
      }

      id = R.id.ask_a_doctor;
      TextView askADoctor = ViewBindings.findChildViewById(rootView, id);
      if (askADoctor == null) {
        break missingId;
      }

      id = R.id.card;
      TextView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.contacts;
      TextView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      // drawerHeader is the only LinearLayout among the children, so a view with this ID of
      // another type fails the generic cast and does not take the missing-ID path.
      id = R.id.drawer_header;
      LinearLayout drawerHeader = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeader == null) {
        break missingId;
      }

      id = R.id.enter_in_account;
      TextView enterInAccount = ViewBindings.findChildViewById(rootView, id);
      if (enterInAccount == null) {
        break missingId;
      }

      // The single ImageView lookup. Like every other lookup, it searches only descendants of the
      // root.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main;
      TextView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.my_appointments;
      TextView myAppointments = ViewBindings.findChildViewById(rootView, id);
      if (myAppointments == null) {
        break missingId;
      }

      id = R.id.new_message_view;
      TextView newMessageView = ViewBindings.findChildViewById(rootView, id);
      if (newMessageView == null) {
        break missingId;
      }

      id = R.id.notifications;
      TextView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.notifications_count;
      TextView notificationsCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCount == null) {
        break missingId;
      }

      id = R.id.personal_account;
      TextView personalAccount = ViewBindings.findChildViewById(rootView, id);
      if (personalAccount == null) {
        break missingId;
      }

      id = R.id.photo_gallery;
      TextView photoGallery = ViewBindings.findChildViewById(rootView, id);
      if (photoGallery == null) {
        break missingId;
      }

      id = R.id.price_list;
      TextView priceList = ViewBindings.findChildViewById(rootView, id);
      if (priceList == null) {
        break missingId;
      }

      id = R.id.promotions_and_news;
      TextView promotionsAndNews = ViewBindings.findChildViewById(rootView, id);
      if (promotionsAndNews == null) {
        break missingId;
      }

      id = R.id.receipts;
      TextView receipts = ViewBindings.findChildViewById(rootView, id);
      if (receipts == null) {
        break missingId;
      }

      id = R.id.receipts_count;
      TextView receiptsCount = ViewBindings.findChildViewById(rootView, id);
      if (receiptsCount == null) {
        break missingId;
      }

      id = R.id.registration;
      TextView registration = ViewBindings.findChildViewById(rootView, id);
      if (registration == null) {
        break missingId;
      }

      // This is the twentieth and last lookup. Reaching past it means every child exists, and only
      // the root cast below can still fail.
      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Most parameters
      // are TextView, so swapping two of them still compiles but binds the wrong views.
      return new FragmentBurgerMenuBinding((NestedScrollView) rootView, appointmentsCount,
          askADoctor, card, contacts, drawerHeader, enterInAccount, imageView, main, myAppointments,
          newMessageView, notifications, notificationsCount, personalAccount, photoGallery,
          priceList, promotionsAndNews, receipts, receiptsCount, registration, username);
    }
    // Builds the message from the resource name of the failed ID, for example "Missing required
    // view with ID: " followed by the package name and id/receipts_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
