/*
 * Gives callers typed references to the fragment_online_record_main layout, whose root is a
 * CoordinatorLayout, including a nested binding for an included sub-layout. The inflate methods
 * inflate the layout and pass its root to bind, which looks up each required id in order and
 * builds the object only when all ten are present. The view found under online_record_unavailable
 * is not stored itself; it is handed to RecordUnavailableViewBinding.bind, so that sub-layout is
 * bound in the same pass.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;
import com.weltarex.estet.customviews.StepHeaderView;

public final class FragmentOnlineRecordMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as plain View, so any view class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout friendSwitchContainer;

  @NonNull
  public final LinearLayout headerLinear;

  /**
   * Holds the nested binding rather than the view found under online_record_unavailable; that view
   * is the one passed to RecordUnavailableViewBinding.bind.
   */
  @NonNull
  public final RecordUnavailableViewBinding onlineRecordUnavailable;

  @NonNull
  public final StepHeaderView step1;

  @NonNull
  public final StepHeaderView step2;

  @NonNull
  public final StepHeaderView step3;

  @NonNull
  public final StepHeaderView step4;

  @NonNull
  public final SwitchCompat switchFriend;

  /**
   * Private, so every instance comes from bind after all lookups and the nested bind have
   * succeeded.
   */
  private FragmentOnlineRecordMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull View divider,
      @NonNull LinearLayout friendSwitchContainer, @NonNull LinearLayout headerLinear,
      @NonNull RecordUnavailableViewBinding onlineRecordUnavailable, @NonNull StepHeaderView step1,
      @NonNull StepHeaderView step2, @NonNull StepHeaderView step3, @NonNull StepHeaderView step4,
      @NonNull SwitchCompat switchFriend) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.friendSwitchContainer = friendSwitchContainer;
    this.headerLinear = headerLinear;
    this.onlineRecordUnavailable = onlineRecordUnavailable;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.switchFriend = switchFriend;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static FragmentOnlineRecordMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineRecordMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root and not parent; when
    // parent is given, it still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_online_record_main, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineRecordMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.friend_switch_container;
      LinearLayout friendSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendSwitchContainer == null) {
        break missingId;
      }

      id = R.id.header_linear;
      LinearLayout headerLinear = ViewBindings.findChildViewById(rootView, id);
      if (headerLinear == null) {
        break missingId;
      }

      id = R.id.online_record_unavailable;
      // Looked up as a plain View because only the nested binding keeps a typed reference to it.
      View onlineRecordUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (onlineRecordUnavailable == null) {
        break missingId;
      }
      // The nested bind runs here, between lookups, so any exception it throws comes out before
      // step1 through switch_friend are checked and takes precedence over a missing-view error for
      // those ids.
      RecordUnavailableViewBinding binding_onlineRecordUnavailable = RecordUnavailableViewBinding.bind(onlineRecordUnavailable);

      id = R.id.step1;
      StepHeaderView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      StepHeaderView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      StepHeaderView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      StepHeaderView step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.switch_friend;
      // The local's type sets the cast, so a view of another class under this id fails with
      // ClassCastException.
      SwitchCompat switchFriend = ViewBindings.findChildViewById(rootView, id);
      if (switchFriend == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every lookup, so a root of another type
      // throws ClassCastException here.
      return new FragmentOnlineRecordMainBinding((CoordinatorLayout) rootView, container, divider,
          friendSwitchContainer, headerLinear, binding_onlineRecordUnavailable, step1, step2, step3,
          step4, switchFriend);
    }
    // Reached only through a break, so id still holds the first missing id, which getResourceName
    // turns into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
