/*
 * Wraps the fragment_online_record_choose_service tree: a LinearLayout root and eleven children,
 * namely one TextView, three ImageViews, three LinearLayouts and four RadioGroups. Either inflate
 * overload builds the tree and calls bind. bind resolves the eleven ids one after another in
 * alphabetical order of their names and constructs the binding only when all are found. A single
 * missing view aborts with a NullPointerException carrying that view's resource name, so no
 * partially bound instance ever exists.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

/**
 * Binds the service choice step: chosen services, three expandable lists and the forward button.
 */
public final class FragmentOnlineRecordChooseServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forward;

  @NonNull
  public final ImageView mainGroupArrow;

  @NonNull
  public final LinearLayout mainGroupTitle;

  @NonNull
  public final RadioGroup radioGroupChosen;

  @NonNull
  public final RadioGroup radioGroupMain;

  @NonNull
  public final RadioGroup radioGroupServices;

  @NonNull
  public final RadioGroup radioGroupSub;

  @NonNull
  public final ImageView servicesArrow;

  @NonNull
  public final LinearLayout servicesTitle;

  @NonNull
  public final ImageView subGroupArrow;

  @NonNull
  public final LinearLayout subGroupTitle;

  /**
   * Arguments are positional and several share a type (four RadioGroups, three ImageViews and
   * three LinearLayouts besides the root), so the call in bind must pass them in exactly this
   * order. Swapping two of the same type would compile but leave fields pointing at the wrong
   * views.
   */
  private FragmentOnlineRecordChooseServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forward, @NonNull ImageView mainGroupArrow,
      @NonNull LinearLayout mainGroupTitle, @NonNull RadioGroup radioGroupChosen,
      @NonNull RadioGroup radioGroupMain, @NonNull RadioGroup radioGroupServices,
      @NonNull RadioGroup radioGroupSub, @NonNull ImageView servicesArrow,
      @NonNull LinearLayout servicesTitle, @NonNull ImageView subGroupArrow,
      @NonNull LinearLayout subGroupTitle) {
    this.rootView = rootView;
    this.forward = forward;
    this.mainGroupArrow = mainGroupArrow;
    this.mainGroupTitle = mainGroupTitle;
    this.radioGroupChosen = radioGroupChosen;
    this.radioGroupMain = radioGroupMain;
    this.radioGroupServices = radioGroupServices;
    this.radioGroupSub = radioGroupSub;
    this.servicesArrow = servicesArrow;
    this.servicesTitle = servicesTitle;
    this.subGroupArrow = subGroupArrow;
    this.subGroupTitle = subGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineRecordChooseServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineRecordChooseServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_online_record_choose_service, parent, false);
    // A null parent here throws at addView. Inflating with attachToRoot false first means the
    // parent's layout parameters are applied whether or not the view is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineRecordChooseServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go forward, main_group_arrow, main_group_title, radio_group_chosen,
      // radio_group_main, radio_group_services, radio_group_sub, services_arrow, services_title,
      // sub_group_arrow, sub_group_title. For example, if radio_group_main and sub_group_title are
      // both absent, the search stops at radio_group_main and only that id is reported.
      id = R.id.forward;
      TextView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.main_group_arrow;
      ImageView mainGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (mainGroupArrow == null) {
        break missingId;
      }

      id = R.id.main_group_title;
      LinearLayout mainGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainGroupTitle == null) {
        break missingId;
      }

      id = R.id.radio_group_chosen;
      RadioGroup radioGroupChosen = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupChosen == null) {
        break missingId;
      }

      id = R.id.radio_group_main;
      RadioGroup radioGroupMain = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMain == null) {
        break missingId;
      }

      id = R.id.radio_group_services;
      RadioGroup radioGroupServices = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupServices == null) {
        break missingId;
      }

      id = R.id.radio_group_sub;
      RadioGroup radioGroupSub = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSub == null) {
        break missingId;
      }

      id = R.id.services_arrow;
      ImageView servicesArrow = ViewBindings.findChildViewById(rootView, id);
      if (servicesArrow == null) {
        break missingId;
      }

      id = R.id.services_title;
      LinearLayout servicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicesTitle == null) {
        break missingId;
      }

      id = R.id.sub_group_arrow;
      ImageView subGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (subGroupArrow == null) {
        break missingId;
      }

      id = R.id.sub_group_title;
      LinearLayout subGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (subGroupTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The root cast still throws
      // ClassCastException if the layout's root element is not a LinearLayout.
      return new FragmentOnlineRecordChooseServiceBinding((LinearLayout) rootView, forward,
          mainGroupArrow, mainGroupTitle, radioGroupChosen, radioGroupMain,
          radioGroupServices, radioGroupSub, servicesArrow, servicesTitle, subGroupArrow,
          subGroupTitle);
    }
    // id holds whichever lookup broke out of the block, and getResourceName renders it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
