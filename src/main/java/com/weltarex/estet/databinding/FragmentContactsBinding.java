/*
 * Wraps the contacts layout, a ScrollView whose descendants are text rows, icon images and
 * LinearLayout holders, and exposes 26 public view references besides the root. inflate creates
 * the view tree and always ends in bind, which runs 25 ID lookups one after another and builds the
 * holder only when each lookup finds a view. The first missing ID stops the search and is reported
 * through a NullPointerException that carries its resource name. The root is exposed twice,
 * through getRoot and as the scroller field, because bind casts the root itself into scroller
 * instead of looking it up.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

/**
 * Callers read the public fields after bind returns; the instance keeps no state beyond these
 * final references.
 */
public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView contactEmail;

  @NonNull
  public final LinearLayout emailDetailsHolder;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ImageView googlePlus;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final LinearLayout mapHolder;

  @NonNull
  public final LinearLayout phoneDetailsHolder;

  /**
   * The numbered holders and numbers follow the ID suffixes, so phone_details_holder_3 maps to
   * phoneDetailsHolder3 and phone_number_3 to phoneNumber3, after the unnumbered pair.
   */
  @NonNull
  public final LinearLayout phoneDetailsHolder3;

  @NonNull
  public final LinearLayout phoneDetailsHolder4;

  @NonNull
  public final LinearLayout phoneDetailsHolder5;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumber3;

  @NonNull
  public final TextView phoneNumber4;

  @NonNull
  public final TextView phoneNumber5;

  /**
   * This is the root ScrollView itself, not a child, and it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView site;

  @NonNull
  public final LinearLayout siteHolder;

  @NonNull
  public final ImageView siteIcon;

  @NonNull
  public final LinearLayout timeHolder;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final ImageView vk;

  @NonNull
  public final TextView workInterval;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null, in the same alphabetical order as the fields.
   */
  private FragmentContactsBinding(@NonNull ScrollView rootView, @NonNull TextView address,
      @NonNull TextView contactEmail, @NonNull LinearLayout emailDetailsHolder,
      @NonNull ImageView emailIcon, @NonNull TextView emailLabel, @NonNull ImageView googlePlus,
      @NonNull ImageView instagram, @NonNull LinearLayout mapHolder,
      @NonNull LinearLayout phoneDetailsHolder, @NonNull LinearLayout phoneDetailsHolder3,
      @NonNull LinearLayout phoneDetailsHolder4, @NonNull LinearLayout phoneDetailsHolder5,
      @NonNull ImageView phoneIcon, @NonNull TextView phoneNumber,
      @NonNull TextView phoneNumber3, @NonNull TextView phoneNumber4,
      @NonNull TextView phoneNumber5, @NonNull ScrollView scroller, @NonNull TextView service,
      @NonNull TextView site, @NonNull LinearLayout siteHolder, @NonNull ImageView siteIcon,
      @NonNull LinearLayout timeHolder, @NonNull ImageView timeIcon, @NonNull ImageView vk,
      @NonNull TextView workInterval) {
    this.rootView = rootView;
    this.address = address;
    this.contactEmail = contactEmail;
    this.emailDetailsHolder = emailDetailsHolder;
    this.emailIcon = emailIcon;
    this.emailLabel = emailLabel;
    this.googlePlus = googlePlus;
    this.instagram = instagram;
    this.mapHolder = mapHolder;
    this.phoneDetailsHolder = phoneDetailsHolder;
    this.phoneDetailsHolder3 = phoneDetailsHolder3;
    this.phoneDetailsHolder4 = phoneDetailsHolder4;
    this.phoneDetailsHolder5 = phoneDetailsHolder5;
    this.phoneIcon = phoneIcon;
    this.phoneNumber = phoneNumber;
    this.phoneNumber3 = phoneNumber3;
    this.phoneNumber4 = phoneNumber4;
    this.phoneNumber5 = phoneNumber5;
    this.scroller = scroller;
    this.service = service;
    this.site = site;
    this.siteHolder = siteHolder;
    this.siteIcon = siteIcon;
    this.timeHolder = timeHolder;
    this.timeIcon = timeIcon;
    this.vk = vk;
    this.workInterval = workInterval;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the ID names, so the reported ID is the alphabetically
    // first one that is missing, not the first one in the layout.
    missingId: {
      id = R.id.address;
      // The result is cast to the field's type on assignment, so a view with this ID but of
      // another class throws ClassCastException rather than the missing-ID error.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.contact_email;
      TextView contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.email_details_holder;
      LinearLayout emailDetailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (emailDetailsHolder == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.google_plus;
      ImageView googlePlus = ViewBindings.findChildViewById(rootView, id);
      if (googlePlus == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.map_holder;
      LinearLayout mapHolder = ViewBindings.findChildViewById(rootView, id);
      if (mapHolder == null) {
        break missingId;
      }

      id = R.id.phone_details_holder;
      LinearLayout phoneDetailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (phoneDetailsHolder == null) {
        break missingId;
      }

      // Suffixed IDs sort after their unnumbered base, so phone_details_holder is checked before
      // phone_details_holder_3 and both before phone_icon.
      id = R.id.phone_details_holder_3;
      LinearLayout phoneDetailsHolder3 = ViewBindings.findChildViewById(rootView, id);
      if (phoneDetailsHolder3 == null) {
        break missingId;
      }

      id = R.id.phone_details_holder_4;
      LinearLayout phoneDetailsHolder4 = ViewBindings.findChildViewById(rootView, id);
      if (phoneDetailsHolder4 == null) {
        break missingId;
      }

      id = R.id.phone_details_holder_5;
      LinearLayout phoneDetailsHolder5 = ViewBindings.findChildViewById(rootView, id);
      if (phoneDetailsHolder5 == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_3;
      TextView phoneNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber3 == null) {
        break missingId;
      }

      id = R.id.phone_number_4;
      TextView phoneNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber4 == null) {
        break missingId;
      }

      id = R.id.phone_number_5;
      TextView phoneNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber5 == null) {
        break missingId;
      }

      // No lookup and no null check here: the root fills scroller, and a root that is not a
      // ScrollView throws ClassCastException before service and the later IDs are searched.
      ScrollView scroller = (ScrollView) rootView;

      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.site;
      TextView site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.site_holder;
      LinearLayout siteHolder = ViewBindings.findChildViewById(rootView, id);
      if (siteHolder == null) {
        break missingId;
      }

      id = R.id.site_icon;
      ImageView siteIcon = ViewBindings.findChildViewById(rootView, id);
      if (siteIcon == null) {
        break missingId;
      }

      id = R.id.time_holder;
      LinearLayout timeHolder = ViewBindings.findChildViewById(rootView, id);
      if (timeHolder == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.vk;
      ImageView vk = ViewBindings.findChildViewById(rootView, id);
      if (vk == null) {
        break missingId;
      }

      id = R.id.work_interval;
      TextView workInterval = ViewBindings.findChildViewById(rootView, id);
      if (workInterval == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed, and the argument order has to match the
      // constructor's parameter order one for one.
      return new FragmentContactsBinding((ScrollView) rootView, address, contactEmail,
          emailDetailsHolder, emailIcon, emailLabel, googlePlus, instagram, mapHolder,
          phoneDetailsHolder, phoneDetailsHolder3, phoneDetailsHolder4, phoneDetailsHolder5,
          phoneIcon, phoneNumber, phoneNumber3, phoneNumber4, phoneNumber5, scroller, service, site,
          siteHolder, siteIcon, timeHolder, timeIcon, vk, workInterval);
    }
    // For example, if phone_number_4 is absent, the lookups from address through phone_number_3
    // succeed, the block breaks there, and the message names phone_number_4 even when later IDs
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
