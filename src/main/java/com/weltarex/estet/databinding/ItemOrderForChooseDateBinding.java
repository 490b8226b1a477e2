/*
 * Holds typed references to twenty-five views found under the item_order_for_choose_date layout,
 * plus its LinearLayout root. The inflate overloads build the view tree and pass it to bind, which
 * looks each view up by id in a fixed order. bind constructs the binding only once every lookup
 * has succeeded. The first lookup that returns null aborts the chain, and the resource name of
 * that id is reported in a NullPointerException. Every field is final and set once in the private
 * constructor, so callers obtain instances only through inflate or bind.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class ItemOrderForChooseDateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowServiceTitle;

  @NonNull
  public final TextView changeMaster;

  @NonNull
  public final TextView continuity;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView deleteService;

  @NonNull
  public final TextView friendRegister;

  @NonNull
  public final LinearLayout hidingInfoOrder;

  @NonNull
  public final LinearLayout hidingLayout;

  @NonNull
  public final LinearLayout llServiceTime;

  @NonNull
  public final TextView master;

  @NonNull
  public final TextView maxPeople;

  @NonNull
  public final LinearLayout maxPeopleLayout;

  @NonNull
  public final ImageView orderInfoArrow;

  @NonNull
  public final LinearLayout orderInfoLayout;

  @NonNull
  public final LinearLayout orderInfoTitleLayout;

  @NonNull
  public final LinearLayout peopleGoesLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView qualification;

  @NonNull
  public final TextView recordsOnChosenTime;

  @NonNull
  public final TextView service;

  @NonNull
  public final LinearLayout serviceName;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView submitRequest;

  @NonNull
  public final HorizontalScrollView timeHorizontalScrollView;

  /**
   * Stores the references without checking them; bind has already confirmed that none is null, and
   * the private constructor keeps every instance going through that check.
   */
  private ItemOrderForChooseDateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowServiceTitle, @NonNull TextView changeMaster,
      @NonNull TextView continuity, @NonNull TextView date, @NonNull ImageView deleteService,
      @NonNull TextView friendRegister, @NonNull LinearLayout hidingInfoOrder,
      @NonNull LinearLayout hidingLayout, @NonNull LinearLayout llServiceTime,
      @NonNull TextView master, @NonNull TextView maxPeople,
      @NonNull LinearLayout maxPeopleLayout, @NonNull ImageView orderInfoArrow,
      @NonNull LinearLayout orderInfoLayout, @NonNull LinearLayout orderInfoTitleLayout,
      @NonNull LinearLayout peopleGoesLayout, @NonNull TextView price,
      @NonNull ProgressBar progress, @NonNull TextView qualification,
      @NonNull TextView recordsOnChosenTime, @NonNull TextView service,
      @NonNull LinearLayout serviceName, @NonNull TextView serviceTitle,
      @NonNull TextView submitRequest, @NonNull HorizontalScrollView timeHorizontalScrollView) {
    this.rootView = rootView;
    this.arrowServiceTitle = arrowServiceTitle;
    this.changeMaster = changeMaster;
    this.continuity = continuity;
    this.date = date;
    this.deleteService = deleteService;
    this.friendRegister = friendRegister;
    this.hidingInfoOrder = hidingInfoOrder;
    this.hidingLayout = hidingLayout;
    this.llServiceTime = llServiceTime;
    this.master = master;
    this.maxPeople = maxPeople;
    this.maxPeopleLayout = maxPeopleLayout;
    this.orderInfoArrow = orderInfoArrow;
    this.orderInfoLayout = orderInfoLayout;
    this.orderInfoTitleLayout = orderInfoTitleLayout;
    this.peopleGoesLayout = peopleGoesLayout;
    this.price = price;
    this.progress = progress;
    this.qualification = qualification;
    this.recordsOnChosenTime = recordsOnChosenTime;
    this.service = service;
    this.serviceName = serviceName;
    this.serviceTitle = serviceTitle;
    this.submitRequest = submitRequest;
    this.timeHorizontalScrollView = timeHorizontalScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the inflated root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ItemOrderForChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderForChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the new layout root rather than the
    // parent; the optional addView below keeps that return value the root that bind inspects.
    View root = inflater.inflate(R.layout.item_order_for_choose_date, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderForChooseDateBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Any missing view breaks out to the throw below, skipping construction entirely.
    missingId: {
      id = R.id.arrow_service_title;
      // The lookup is generic, so a view with this id but of a different class surfaces as a
      // ClassCastException at this assignment rather than as the missing-view error.
      ImageView arrowServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (arrowServiceTitle == null) {
        break missingId;
      }

      id = R.id.change_master;
      TextView changeMaster = ViewBindings.findChildViewById(rootView, id);
      if (changeMaster == null) {
        break missingId;
      }

      id = R.id.continuity;
      TextView continuity = ViewBindings.findChildViewById(rootView, id);
      if (continuity == null) {
        break missingId;
      }

      // Example: if date is absent, the four lookups above succeed, the block breaks here, and
      // none of the later ids are searched.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete_service;
      ImageView deleteService = ViewBindings.findChildViewById(rootView, id);
      if (deleteService == null) {
        break missingId;
      }

      id = R.id.friend_register;
      TextView friendRegister = ViewBindings.findChildViewById(rootView, id);
      if (friendRegister == null) {
        break missingId;
      }

      id = R.id.hiding_info_order;
      LinearLayout hidingInfoOrder = ViewBindings.findChildViewById(rootView, id);
      if (hidingInfoOrder == null) {
        break missingId;
      }

      id = R.id.hiding_layout;
      LinearLayout hidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (hidingLayout == null) {
        break missingId;
      }

      id = R.id.ll_service_time;
      LinearLayout llServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTime == null) {
        break missingId;
      }

      id = R.id.master;
      TextView master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      id = R.id.max_people;
      TextView maxPeople = ViewBindings.findChildViewById(rootView, id);
      if (maxPeople == null) {
        break missingId;
      }

      id = R.id.max_people_layout;
      LinearLayout maxPeopleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxPeopleLayout == null) {
        break missingId;
      }

      id = R.id.order_info_arrow;
      ImageView orderInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoArrow == null) {
        break missingId;
      }

      id = R.id.order_info_layout;
      LinearLayout orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.order_info_title_layout;
      LinearLayout orderInfoTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoTitleLayout == null) {
        break missingId;
      }

      id = R.id.people_goes_layout;
      LinearLayout peopleGoesLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleGoesLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The ProgressBar follows the same rule as every other view: if it is absent, no binding is
      // built.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.qualification;
      TextView qualification = ViewBindings.findChildViewById(rootView, id);
      if (qualification == null) {
        break missingId;
      }

      id = R.id.records_on_chosen_time;
      TextView recordsOnChosenTime = ViewBindings.findChildViewById(rootView, id);
      if (recordsOnChosenTime == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.service_name;
      LinearLayout serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_title;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.submit_request;
      TextView submitRequest = ViewBindings.findChildViewById(rootView, id);
      if (submitRequest == null) {
        break missingId;
      }

      id = R.id.time_horizontal_scroll_view;
      HorizontalScrollView timeHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (timeHorizontalScrollView == null) {
        break missingId;
      }

      // The root cast happens only after all twenty-five lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemOrderForChooseDateBinding((LinearLayout) rootView, arrowServiceTitle,
          changeMaster, continuity, date, deleteService, friendRegister, hidingInfoOrder,
          hidingLayout, llServiceTime, master, maxPeople, maxPeopleLayout, orderInfoArrow,
          orderInfoLayout, orderInfoTitleLayout, peopleGoesLayout, price, progress, qualification,
          recordsOnChosenTime, service, serviceName, serviceTitle, submitRequest,
          timeHorizontalScrollView);
    }
    // getResourceName turns the stored int id back into its package:type/entry name, so in the
    // date example above the message ends in id/date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
