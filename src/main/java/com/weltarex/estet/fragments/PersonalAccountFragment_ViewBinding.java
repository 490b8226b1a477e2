/*
 * Connects a PersonalAccountFragment to its layout. The constructor fills nine optional fields,
 * two of them BonusView children. It also finds seven required views, and each gets a debounced
 * listener that calls the fragment's onClick with the clicked view; four of those seven are also
 * stored in fragment fields. Private fields keep the seven clicked views so unbind can detach
 * their listeners after nulling all thirteen fragment fields.
 */
package com.weltarex.estet.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;
import com.weltarex.estet.customviews.BonusView;

public final class PersonalAccountFragment_ViewBinding implements Unbinder {
  private PersonalAccountFragment target;

  /**
   * These seven fields are kept for unbind, which removes each listener because it captures the
   * fragment.
   */
  private View logoutView;

  private View bonusProgramArrowView;

  private View showBonusesArrowView;

  private View toBonusProgramView;

  private View toMyAppointmentsView;

  private View onlineAppointmentView;

  private View bonusInCardLayoutView;

  @UiThread
  public PersonalAccountFragment_ViewBinding(final PersonalAccountFragment target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findOptionalViewAsType(source, R.id.scroll_view, "field 'container'", ScrollView.class);
    target.bonusLayout = Utils.findOptionalViewAsType(source, R.id.bonuses, "field 'bonusLayout'", LinearLayout.class);
    target.commonBonusLayout = Utils.findOptionalViewAsType(source, R.id.common_bonuses, "field 'commonBonusLayout'", LinearLayout.class);
    // Looked up as required because of its listener; castView then checks the same view is a
    // TextView before it becomes logout.
    view = Utils.findRequiredView(source, R.id.log_out, "method 'onClick'");
    target.logout = Utils.castView(view, R.id.log_out, "field 'logout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same onClick, so the clicked view passed in is what
        // separates the seven sources.
        target.onClick(p0);
      }
    });
    // Both arrows must be ImageViews, or castView throws when they are stored.
    view = Utils.findRequiredView(source, R.id.bonus_program_arrow, "method 'onClick'");
    target.arrow = Utils.castView(view, R.id.bonus_program_arrow, "field 'arrow'", ImageView.class);
    bonusProgramArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_bonuses_arrow, "method 'onClick'");
    target.showBonusArrow = Utils.castView(view, R.id.show_bonuses_arrow, "field 'showBonusArrow'", ImageView.class);
    showBonusesArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_bonus_program, "method 'onClick'");
    target.toBonusPrograms = Utils.castView(view, R.id.to_bonus_program, "field 'toBonusPrograms'", LinearLayout.class);
    toBonusProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userName = Utils.findOptionalViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.cardNumber = Utils.findOptionalViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
    target.deposit = Utils.findOptionalViewAsType(source, R.id.deposit, "field 'deposit'", TextView.class);
    // Found and cast as BonusView, so a view with this id but of another type makes the lookup
    // throw rather than return null.
    target.productBonusesView = Utils.findOptionalViewAsType(source, R.id.product_bonuses, "field 'productBonusesView'", BonusView.class);
    target.serviceBonusesView = Utils.findOptionalViewAsType(source, R.id.service_bonuses, "field 'serviceBonusesView'", BonusView.class);
    target.myAppointmentsCount = Utils.findOptionalViewAsType(source, R.id.my_appointments_count, "field 'myAppointmentsCount'", TextView.class);
    // This view and the next two are clickable with no matching fragment field; they are held only
    // in the private fields.
    view = Utils.findRequiredView(source, R.id.to_my_appointments, "method 'onClick'");
    toMyAppointmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_appointment, "method 'onClick'");
    onlineAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bonus_in_card_layout, "method 'onClick'");
    bonusInCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first is what makes a repeated call throw at the check above.
    this.target = null;

    target.container = null;
    target.bonusLayout = null;
    target.commonBonusLayout = null;
    target.logout = null;
    target.arrow = null;
    target.showBonusArrow = null;
    target.toBonusPrograms = null;
    target.userName = null;
    target.cardNumber = null;
    target.deposit = null;
    target.productBonusesView = null;
    target.serviceBonusesView = null;
    target.myAppointmentsCount = null;

    // Listeners are removed after the fields are cleared; the views stay in the layout, and only
    // the references held here are dropped.
    logoutView.setOnClickListener(null);
    logoutView = null;
    bonusProgramArrowView.setOnClickListener(null);
    bonusProgramArrowView = null;
    showBonusesArrowView.setOnClickListener(null);
    showBonusesArrowView = null;
    toBonusProgramView.setOnClickListener(null);
    toBonusProgramView = null;
    toMyAppointmentsView.setOnClickListener(null);
    toMyAppointmentsView = null;
    onlineAppointmentView.setOnClickListener(null);
    onlineAppointmentView = null;
    bonusInCardLayoutView.setOnClickListener(null);
    bonusInCardLayoutView = null;
  }
}
