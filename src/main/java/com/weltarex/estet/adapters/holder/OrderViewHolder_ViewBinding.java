/*
 * Binds one order row holder. The constructor looks up twenty-one typed view fields on
 * OrderViewHolder and attaches click handlers to six views. All six handlers call
 * target.clickViews with the clicked view, so that method has to tell them apart by view id. Three
 * of the clickable views are also stored as fields, and the other three only get a handler. The
 * binder keeps its own reference to each clickable view so that unbind can remove the listeners
 * after nulling the holder's fields.
 */
package com.weltarex.estet.adapters.holder;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;

public class OrderViewHolder_ViewBinding implements Unbinder {
  private OrderViewHolder target;

  /**
   * These six fields hold the views that received click listeners, in the order they were bound.
   * unbind uses them to detach the listeners even for views the holder never stores.
   */
  private View view7f0a034f;

  private View view7f0a0250;

  private View view7f0a0115;

  private View view7f0a00b1;

  private View view7f0a0312;

  private View view7f0a0165;

  /**
   * target is final because each anonymous click listener below captures it.
   */
  public OrderViewHolder_ViewBinding(final OrderViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable lookup. It holds the found view long enough to cast it, store it
    // in a field and attach its listener.
    View view;
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.continuity = Utils.findRequiredViewAsType(source, R.id.continuity, "field 'continuity'", TextView.class);
    target.qualification = Utils.findRequiredViewAsType(source, R.id.qualification, "field 'qualification'", TextView.class);
    target.recordsOnChosenTime = Utils.findRequiredViewAsType(source, R.id.records_on_chosen_time, "field 'recordsOnChosenTime'", TextView.class);
    target.maxPeople = Utils.findRequiredViewAsType(source, R.id.max_people, "field 'maxPeople'", TextView.class);
    // The view is found untyped first and then cast, so that the same reference can receive the
    // listener. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.submit_request, "field 'submitRequest' and method 'clickViews'");
    target.submitRequest = Utils.castView(view, R.id.submit_request, "field 'submitRequest'", TextView.class);
    view7f0a034f = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, so a quick double tap runs clickViews only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickViews(clickedView);
      }
    });
    // The holder field tv_date is bound to the view with id date.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.date, "field 'tv_date'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.llServiceTime = Utils.findRequiredViewAsType(source, R.id.ll_service_time, "field 'llServiceTime'", LinearLayout.class);
    target.hidingLayout = Utils.findRequiredViewAsType(source, R.id.hiding_layout, "field 'hidingLayout'", LinearLayout.class);
    target.hidingInfoOrder = Utils.findRequiredViewAsType(source, R.id.hiding_info_order, "field 'hidingInfoOrder'", LinearLayout.class);
    target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.service_title, "field 'serviceTitle'", TextView.class);
    target.masterName = Utils.findRequiredViewAsType(source, R.id.master_name, "field 'masterName'", TextView.class);
    target.arrowServiceTitle = Utils.findRequiredViewAsType(source, R.id.arrow_service_title, "field 'arrowServiceTitle'", ImageView.class);
    target.orderInfoArrow = Utils.findRequiredViewAsType(source, R.id.order_info_arrow, "field 'orderInfoArrow'", ImageView.class);
    target.peopleGoesLayout = Utils.findRequiredViewAsType(source, R.id.people_goes_layout, "field 'peopleGoesLayout'", LinearLayout.class);
    target.maxPeopleLayout = Utils.findRequiredViewAsType(source, R.id.max_people_layout, "field 'maxPeopleLayout'", LinearLayout.class);
    // This title row is stored as a field and is also clickable, with its click going through the
    // shared clickViews handler.
    view = Utils.findRequiredView(source, R.id.order_info_title_layout, "field 'orderInfoTitleLayout' and method 'clickViews'");
    target.orderInfoTitleLayout = Utils.castView(view, R.id.order_info_title_layout, "field 'orderInfoTitleLayout'", LinearLayout.class);
    view7f0a0250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickViews(clickedView);
      }
    });
    // The delete icon is both a stored ImageView and a click source for clickViews.
    view = Utils.findRequiredView(source, R.id.delete_service, "field 'deleteService' and method 'clickViews'");
    target.deleteService = Utils.castView(view, R.id.delete_service, "field 'deleteService'", ImageView.class);
    view7f0a0115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickViews(clickedView);
      }
    });
    // Looked up by the id progress. A different view type there fails the bind.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.timeScroll = Utils.findRequiredViewAsType(source, R.id.time_horizontal_scroll_view, "field 'timeScroll'", HorizontalScrollView.class);
    // change_master is only clickable. It has no holder field, so only this binder keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.change_master, "method 'clickViews'");
    view7f0a00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickViews(clickedView);
      }
    });
    // service_name, like change_master, gets a click handler but no holder field.
    view = Utils.findRequiredView(source, R.id.service_name, "method 'clickViews'");
    view7f0a0312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickViews(clickedView);
      }
    });
    // friend_register is the last of the six clickable views and is likewise only given a handler.
    view = Utils.findRequiredView(source, R.id.friend_register, "method 'clickViews'");
    view7f0a0165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickViews(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderViewHolder target = this.target;
    // A repeated unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service = null;
    target.continuity = null;
    target.qualification = null;
    target.recordsOnChosenTime = null;
    target.maxPeople = null;
    target.submitRequest = null;
    target.tv_date = null;
    target.price = null;
    target.llServiceTime = null;
    target.hidingLayout = null;
    target.hidingInfoOrder = null;
    target.serviceTitle = null;
    target.masterName = null;
    target.arrowServiceTitle = null;
    target.orderInfoArrow = null;
    target.peopleGoesLayout = null;
    target.maxPeopleLayout = null;
    target.orderInfoTitleLayout = null;
    target.deleteService = null;
    target.progressBar = null;
    target.timeScroll = null;

    // The listeners capture the holder. Removing them drops the views' references back to it, and
    // the view fields are then nulled so the binder lets go of the views.
    view7f0a034f.setOnClickListener(null);
    view7f0a034f = null;
    view7f0a0250.setOnClickListener(null);
    view7f0a0250 = null;
    view7f0a0115.setOnClickListener(null);
    view7f0a0115 = null;
    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
    view7f0a0312.setOnClickListener(null);
    view7f0a0312 = null;
    view7f0a0165.setOnClickListener(null);
    view7f0a0165 = null;
  }
}
