/*
 * Binds the pager and tab bar of a MyAppointmentsFragment's view to its viewPager and tabLayout
 * fields, and nulls both again in unbind.
 */
package com.weltarex.estet.fragments.my_appointments;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weltarex.estet.R;

public final class MyAppointmentsFragment_ViewBinding implements Unbinder {
  private MyAppointmentsFragment target;

  public MyAppointmentsFragment_ViewBinding(MyAppointmentsFragment target, View source) {
    this.target = target;

    // Both lookups are optional, so either field is left null, rather than causing an exception,
    // when its id is missing from the layout.
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyAppointmentsFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
