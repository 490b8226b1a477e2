/*
 * Looks up the fragment's four step headers, header row, divider, container, unavailable-record
 * panel and friend switch inside the root view passed in, and stores them in the fragment's
 * fields. Clicks on all four step headers are routed to the fragment's onStepClick. The
 * constructor does all of the binding at once. unbind reverses it by nulling the fragment's fields
 * and detaching the click listeners, and it may run only once per instance because the cleared
 * target marks the binding as done.
 */
package com.weltarex.estet.fragments.online_appointment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;
import com.weltarex.estet.customviews.StepHeaderView;

public class OnlineAppointmentMainFragment_ViewBinding implements Unbinder {
  private OnlineAppointmentMainFragment target;

  /**
   * Each stepNClick field keeps the header view that got a listener, so unbind can still reach it
   * and detach the listener after the fragment's own fields are nulled.
   */
  private View step1Click;

  private View step2Click;

  private View step3Click;

  private View step4Click;

  public OnlineAppointmentMainFragment_ViewBinding(final OnlineAppointmentMainFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this description, if the id is missing
    // from source. A layout without step1 therefore fails here instead of leaving a null field,
    // and castView then fails the same way if the view is not a StepHeaderView.
    view = Utils.findRequiredView(source, R.id.step1, "field 'stepHeaderView1' and method 'onStepClick'");
    target.stepHeaderView1 = Utils.castView(view, R.id.step1, "field 'stepHeaderView1'", StepHeaderView.class);
    step1Click = view;
    // All four headers share onStepClick and pass the clicked view through, so the fragment must
    // tell the steps apart by the view it receives. The debouncing listener drops a click that
    // arrives while an earlier click is still being suppressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step2, "field 'stepHeaderView2' and method 'onStepClick'");
    target.stepHeaderView2 = Utils.castView(view, R.id.step2, "field 'stepHeaderView2'", StepHeaderView.class);
    step2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step3, "field 'stepHeaderView3' and method 'onStepClick'");
    target.stepHeaderView3 = Utils.castView(view, R.id.step3, "field 'stepHeaderView3'", StepHeaderView.class);
    step3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step4, "field 'stepHeaderView4' and method 'onStepClick'");
    target.stepHeaderView4 = Utils.castView(view, R.id.step4, "field 'stepHeaderView4'", StepHeaderView.class);
    step4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepClick(p0);
      }
    });
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_linear, "field 'headerLayout'", LinearLayout.class);
    // divider is bound as a plain View, so no type check is made for it.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.recordUnavailable = Utils.findRequiredViewAsType(source, R.id.online_record_unavailable, "field 'recordUnavailable'", ConstraintLayout.class);
    target.friendSwitchContainer = Utils.findRequiredViewAsType(source, R.id.friend_switch_container, "field 'friendSwitchContainer'", LinearLayout.class);
    target.friendSwitch = Utils.findRequiredViewAsType(source, R.id.switch_friend, "field 'friendSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    OnlineAppointmentMainFragment target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepHeaderView1 = null;
    target.stepHeaderView2 = null;
    target.stepHeaderView3 = null;
    target.stepHeaderView4 = null;
    target.headerLayout = null;
    target.divider = null;
    target.container = null;
    target.recordUnavailable = null;
    target.friendSwitchContainer = null;
    target.friendSwitch = null;

    // Listeners are removed through the saved views, because the fragment's fields pointing at the
    // same views were nulled just above.
    step1Click.setOnClickListener(null);
    step1Click = null;
    step2Click.setOnClickListener(null);
    step2Click = null;
    step3Click.setOnClickListener(null);
    step3Click = null;
    step4Click.setOnClickListener(null);
    step4Click = null;
  }
}
