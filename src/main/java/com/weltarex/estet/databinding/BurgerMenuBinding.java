/*
 * Holds typed references to the views of the burger menu layout, whose root is a NestedScrollView.
 * The inflate methods build the layout and hand its root to bind. Bind looks up each of the 20
 * child views by id in a fixed order and either returns a binding holding all of them or throws,
 * naming the first id it could not find. Instances cannot change once built, and getRoot returns
 * the scroll view passed to bind.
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

public final class BurgerMenuBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView; every public field below is a view found
   * beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field here, holds a view that bind has already checked is present, so it is
   * never null.
   */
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
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling it.
   */
  private BurgerMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView appointmentsCount, @NonNull TextView askADoctor, @NonNull TextView card,
      @NonNull TextView contacts, @NonNull LinearLayout drawerHeader,
      @NonNull TextView enterInAccount, @NonNull ImageView imageView, @NonNull TextView main,
      @NonNull TextView myAppointments, @NonNull TextView newMessageView,
      @NonNull TextView notifications, @NonNull TextView notificationsCount,
      @NonNull TextView personalAccount, @NonNull TextView photoGallery,
      @NonNull TextView priceList, @NonNull TextView promotionsAndNews,
      @NonNull TextView receipts, @NonNull TextView receiptsCount,
      @NonNull TextView registration, @NonNull TextView username) {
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

  /**
   * Returns the same NestedScrollView on every call, as the ViewBinding contract expects.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static BurgerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null whenever attachToParent is true, because it is dereferenced to add
   * the root.
   */
  @NonNull
  public static BurgerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so inflate returns
    // the layout root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.burger_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing child view still throws even though the
    // root was already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy carries these ids, including one inflated elsewhere;
   * rootView must itself be a NestedScrollView or the final cast throws ClassCastException.
   */
  @NonNull
  public static BurgerMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes the id before its lookup, so when a lookup fails id already names the
    // missing view; for example, if only username is absent, all 19 earlier lookups pass, id holds
    // R.id.username, and the exception names that resource.
    missingId: {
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

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded; the cast to NestedScrollView comes last, so a
      // missing child is reported before a wrong root type.
      return new BurgerMenuBinding((NestedScrollView) rootView, appointmentsCount, askADoctor,
          card, contacts, drawerHeader, enterInAccount, imageView, main, myAppointments,
          newMessageView, notifications, notificationsCount, personalAccount, photoGallery,
          priceList, promotionsAndNews, receipts, receiptsCount, registration, username);
    }
    // getResourceName turns the numeric id into its full package, type and entry name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the same type for whichever required view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
