/*
 * Wires a ContactFragment to its layout. The constructor stores optional views (scroll view,
 * address, email, phone numbers, time holder) in the fragment's fields. It also attaches debounced
 * click listeners to nine required views, and each listener calls the fragment's onSiteClick with
 * the clicked view. Those nine views are kept in private fields so unbind can remove their
 * listeners; unbind first nulls the target, then the fragment's fields, then the listeners.
 */
package com.weltarex.estet.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public final class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * Each of these nine fields holds a clicked view until unbind detaches its listener; the site
   * view is the only one also stored in a fragment field.
   */
  private View siteView;

  private View vkView;

  private View instagramView;

  private View googlePlusView;

  private View emailDetailsHolderView;

  private View phoneDetailsHolderView;

  private View phoneDetailsHolder3View;

  private View phoneDetailsHolder4View;

  private View phoneDetailsHolder5View;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scroller, "field 'scrollView'", ScrollView.class);
    target.addressTextView = Utils.findOptionalViewAsType(source, R.id.address, "field 'addressTextView'", TextView.class);
    // The description names the method because the view is required for its click listener;
    // castView then reuses the same view for siteText and throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.site, "method 'onSiteClick'");
    target.siteText = Utils.castView(view, R.id.site, "field 'siteText'", TextView.class);
    siteView = view;
    // DebouncingOnClickListener lets one click through and blocks further clicks until handling is
    // re-enabled by a task posted to the main thread; the flag is shared across these listeners,
    // so near-simultaneous taps on two views fire only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteClick(p0);
      }
    });
    target.contactEmail = Utils.findOptionalViewAsType(source, R.id.contact_email, "field 'contactEmail'", TextView.class);
    target.phoneNumber = Utils.findOptionalViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.phoneNumberThree = Utils.findOptionalViewAsType(source, R.id.phone_number_3, "field 'phoneNumberThree'", TextView.class);
    target.phoneNumberFour = Utils.findOptionalViewAsType(source, R.id.phone_number_4, "field 'phoneNumberFour'", TextView.class);
    target.phoneNumberFive = Utils.findOptionalViewAsType(source, R.id.phone_number_5, "field 'phoneNumberFive'", TextView.class);
    target.timeHolder = Utils.findOptionalViewAsType(source, R.id.time_holder, "field 'timeHolder'", LinearLayout.class);
    // Unlike the site view, this one is not stored in the fragment; only the listener and the
    // local field refer to it.
    view = Utils.findRequiredView(source, R.id.vk, "method 'onSiteClick'");
    vkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners share this handler, so the clicked view passed in is what separates
        // the sources.
        target.onSiteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram, "method 'onSiteClick'");
    instagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.google_plus, "method 'onSiteClick'");
    googlePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_details_holder, "method 'onSiteClick'");
    emailDetailsHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_details_holder, "method 'onSiteClick'");
    phoneDetailsHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_details_holder_3, "method 'onSiteClick'");
    phoneDetailsHolder3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_details_holder_4, "method 'onSiteClick'");
    phoneDetailsHolder4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_details_holder_5, "method 'onSiteClick'");
    phoneDetailsHolder5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and clears the target before anything else, so a second call hits the null check and
    // throws instead of clearing twice.
    ContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.addressTextView = null;
    target.siteText = null;
    target.contactEmail = null;
    target.phoneNumber = null;
    target.phoneNumberThree = null;
    target.phoneNumberFour = null;
    target.phoneNumberFive = null;
    target.timeHolder = null;

    // Removing the listeners matters because each anonymous listener holds the fragment through
    // the captured target.
    siteView.setOnClickListener(null);
    siteView = null;
    vkView.setOnClickListener(null);
    vkView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    googlePlusView.setOnClickListener(null);
    googlePlusView = null;
    emailDetailsHolderView.setOnClickListener(null);
    emailDetailsHolderView = null;
    phoneDetailsHolderView.setOnClickListener(null);
    phoneDetailsHolderView = null;
    phoneDetailsHolder3View.setOnClickListener(null);
    phoneDetailsHolder3View = null;
    phoneDetailsHolder4View.setOnClickListener(null);
    phoneDetailsHolder4View = null;
    phoneDetailsHolder5View.setOnClickListener(null);
    phoneDetailsHolder5View = null;
  }
}
