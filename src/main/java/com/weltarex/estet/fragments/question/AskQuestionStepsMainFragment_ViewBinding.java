/*
 * Binds the question steps container: a non-swipe view pager, a tab layout, a forward text view
 * and three step headers. All three headers share one handler, onStepClick, which receives the
 * clicked view so it can tell the steps apart. unbind nulls the six fragment fields, removes the
 * three click listeners, and may run only once.
 */
package com.weltarex.estet.fragments.question;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weltarex.estet.R;
import com.weltarex.estet.customviews.NoSwipeViewPager;
import com.weltarex.estet.customviews.StepHeaderView;

public final class AskQuestionStepsMainFragment_ViewBinding implements Unbinder {
  private AskQuestionStepsMainFragment target;

  private View view7f0a0343;

  private View view7f0a0344;

  private View view7f0a0345;

  public AskQuestionStepsMainFragment_ViewBinding(final AskQuestionStepsMainFragment target,
      View source) {
    this.target = target;

    View view;
    // These three lookups are optional and yield null when the layout lacks the id. Each step
    // header is required, and its lookup throws if the header is missing or is not a
    // StepHeaderView.
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'viewPager'", NoSwipeViewPager.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.forward = Utils.findOptionalViewAsType(source, R.id.forward, "field 'forward'", TextView.class);
    // Each header is found, cast into its field, kept for unbind, and given a listener that passes
    // p0, the clicked header, to onStepClick.
    view = Utils.findRequiredView(source, R.id.step1, "method 'onStepClick'");
    target.stepHeaderView1 = Utils.castView(view, R.id.step1, "field 'stepHeaderView1'", StepHeaderView.class);
    view7f0a0343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step2, "method 'onStepClick'");
    target.stepHeaderView2 = Utils.castView(view, R.id.step2, "field 'stepHeaderView2'", StepHeaderView.class);
    view7f0a0344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step3, "method 'onStepClick'");
    target.stepHeaderView3 = Utils.castView(view, R.id.step3, "field 'stepHeaderView3'", StepHeaderView.class);
    view7f0a0345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskQuestionStepsMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.forward = null;
    target.stepHeaderView1 = null;
    target.stepHeaderView2 = null;
    target.stepHeaderView3 = null;

    // Each listener is removed separately, because each header was given its own listener
    // instance.
    view7f0a0343.setOnClickListener(null);
    view7f0a0343 = null;
    view7f0a0344.setOnClickListener(null);
    view7f0a0344 = null;
    view7f0a0345.setOnClickListener(null);
    view7f0a0345 = null;
  }
}
