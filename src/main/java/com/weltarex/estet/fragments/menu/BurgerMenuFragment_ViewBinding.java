/*
 * Connects the views of a drawer menu layout to a BurgerMenuFragment and sends clicks on fifteen
 * of those views to its onDrawerItemClick method. The constructor looks up each view by id inside
 * the given source view. It stores the typed ones in the fragment's fields, keeps every clickable
 * view in a private field of its own, and attaches a debouncing click listener to each. unbind
 * undoes this: it nulls the fragment's fields, detaches every listener and drops the kept views. A
 * binding can be unbound only once.
 */
package com.weltarex.estet.fragments.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

/**
 * While target is non-null the bindings are live; unbind sets it to null, and that null is how a
 * second call is detected.
 */
public final class BurgerMenuFragment_ViewBinding implements Unbinder {
  private BurgerMenuFragment target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener later. Two of
   * them, found by the ids main and imageView, are held only here because the fragment has no
   * field for them.
   */
  private View view2131362124;

  private View view2131362327;

  private View view2131362497;

  private View view2131361951;

  private View view2131362449;

  private View view2131362460;

  private View view2131362372;

  private View view2131361901;

  private View view2131362435;

  private View view2131362029;

  private View view2131362516;

  private View view2131362416;

  private View view2131362730;

  private View view2131362246;

  private View view2131362193;

  /**
   * The source view must contain every id looked up here. If one is missing, findRequiredView
   * throws an IllegalStateException whose message includes the quoted field and method
   * description. castView throws if a found view is not a TextView. Either failure stops binding
   * at that view and leaves later fields unset.
   */
  public BurgerMenuFragment_ViewBinding(final BurgerMenuFragment target, View source) {
    this.target = target;

    View view;
    // Each menu entry follows the same steps in order: find the view, cast it into the fragment
    // field, keep it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.enter_in_account, "field 'enterInAccount' and method 'onDrawerItemClick'");
    target.enterInAccount = Utils.castView(view, R.id.enter_in_account, "field 'enterInAccount'", TextView.class);
    view2131362124 = view;
    // Every listener passes the clicked view to the same onDrawerItemClick, so the fragment can
    // tell entries apart only through that view argument. The debouncing base class ignores a
    // further click that arrives before the current one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_appointments, "field 'myAppointments' and method 'onDrawerItemClick'");
    target.myAppointments = Utils.castView(view, R.id.my_appointments, "field 'myAppointments'", TextView.class);
    view2131362327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receipts, "field 'receipts' and method 'onDrawerItemClick'");
    target.receipts = Utils.castView(view, R.id.receipts, "field 'receipts'", TextView.class);
    view2131362497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    // Counter views such as receiptsCount are only read into fields and get no listener, so no
    // private copy is kept for unbind.
    target.receiptsCount = Utils.findRequiredViewAsType(source, R.id.receipts_count, "field 'receiptsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card, "field 'card' and method 'onDrawerItemClick'");
    target.card = Utils.castView(view, R.id.card, "field 'card'", TextView.class);
    view2131361951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_list, "field 'priceList' and method 'onDrawerItemClick'");
    target.priceList = Utils.castView(view, R.id.price_list, "field 'priceList'", TextView.class);
    view2131362449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.promotions_and_news, "field 'promotionsAndNews' and method 'onDrawerItemClick'");
    target.promotionsAndNews = Utils.castView(view, R.id.promotions_and_news, "field 'promotionsAndNews'", TextView.class);
    view2131362460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications, "field 'notifications' and method 'onDrawerItemClick'");
    target.notifications = Utils.castView(view, R.id.notifications, "field 'notifications'", TextView.class);
    view2131362372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    // notificationsCount and appointmentsCount, like receiptsCount, are display-only bindings
    // looked up with the type check built into findRequiredViewAsType.
    target.notificationsCount = Utils.findRequiredViewAsType(source, R.id.notifications_count, "field 'notificationsCount'", TextView.class);
    target.appointmentsCount = Utils.findRequiredViewAsType(source, R.id.appointments_count, "field 'appointmentsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ask_a_doctor, "field 'askDoctor' and method 'onDrawerItemClick'");
    target.askDoctor = Utils.castView(view, R.id.ask_a_doctor, "field 'askDoctor'", TextView.class);
    view2131361901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    // newMessages is display-only as well and is bound without a click listener.
    target.newMessages = Utils.findRequiredViewAsType(source, R.id.new_message_view, "field 'newMessages'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_gallery, "field 'photoGallery' and method 'onDrawerItemClick'");
    target.photoGallery = Utils.castView(view, R.id.photo_gallery, "field 'photoGallery'", TextView.class);
    view2131362435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contacts, "field 'contacts' and method 'onDrawerItemClick'");
    target.contacts = Utils.castView(view, R.id.contacts, "field 'contacts'", TextView.class);
    view2131362029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration, "field 'registration' and method 'onDrawerItemClick'");
    target.registration = Utils.castView(view, R.id.registration, "field 'registration'", TextView.class);
    view2131362516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_account, "field 'personalAccount' and method 'onDrawerItemClick'");
    target.personalAccount = Utils.castView(view, R.id.personal_account, "field 'personalAccount'", TextView.class);
    view2131362416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    // The username label is both a fragment field and a click target, so tapping the name goes
    // through onDrawerItemClick like any menu entry.
    view = Utils.findRequiredView(source, R.id.username, "field 'username' and method 'onDrawerItemClick'");
    target.username = Utils.castView(view, R.id.username, "field 'username'", TextView.class);
    view2131362730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    // The description names only the method because no field is assigned; the view is still
    // required, so a layout without this id fails to bind.
    view = Utils.findRequiredView(source, R.id.main, "method 'onDrawerItemClick'");
    view2131362246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView, "method 'onDrawerItemClick'");
    view2131362193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
  }

  /**
   * Clears in a fixed order: target is read, checked and nulled first, so a repeated call throws
   * before touching the fragment again.
   */
  @Override
  public void unbind() {
    BurgerMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fragment fields are nulled so the fragment no longer references views from a
    // layout it has finished with.
    target.enterInAccount = null;
    target.myAppointments = null;
    target.receipts = null;
    target.receiptsCount = null;
    target.card = null;
    target.priceList = null;
    target.promotionsAndNews = null;
    target.notifications = null;
    target.notificationsCount = null;
    target.appointmentsCount = null;
    target.askDoctor = null;
    target.newMessages = null;
    target.photoGallery = null;
    target.contacts = null;
    target.registration = null;
    target.personalAccount = null;
    target.username = null;

    // Removing listeners matters because each anonymous listener captures target. Without this,
    // any of these views that outlived the binding would keep the fragment reachable. Each kept
    // field is then nulled so the binding holds no views either.
    view2131362124.setOnClickListener(null);
    view2131362124 = null;
    view2131362327.setOnClickListener(null);
    view2131362327 = null;
    view2131362497.setOnClickListener(null);
    view2131362497 = null;
    view2131361951.setOnClickListener(null);
    view2131361951 = null;
    view2131362449.setOnClickListener(null);
    view2131362449 = null;
    view2131362460.setOnClickListener(null);
    view2131362460 = null;
    view2131362372.setOnClickListener(null);
    view2131362372 = null;
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
    view2131362435.setOnClickListener(null);
    view2131362435 = null;
    view2131362029.setOnClickListener(null);
    view2131362029 = null;
    view2131362516.setOnClickListener(null);
    view2131362516 = null;
    view2131362416.setOnClickListener(null);
    view2131362416 = null;
    view2131362730.setOnClickListener(null);
    view2131362730 = null;
    view2131362246.setOnClickListener(null);
    view2131362246 = null;
    view2131362193.setOnClickListener(null);
    view2131362193 = null;
  }
}
