/*
 * Looks up the question screen's view pager and tab layout for its fragment and clears both on
 * unbind; there are no listeners to detach.
 */
package com.weltarex.estet.fragments.question;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weltarex.estet.R;
import com.weltarex.estet.customviews.NoSwipeViewPager;

public final class QuestionMainFragment_ViewBinding implements Unbinder {
  private QuestionMainFragment target;

  public QuestionMainFragment_ViewBinding(QuestionMainFragment target, View source) {
    this.target = target;

    // Both lookups are optional, so either field is null when the layout lacks that id.
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'viewPager'", NoSwipeViewPager.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    QuestionMainFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
