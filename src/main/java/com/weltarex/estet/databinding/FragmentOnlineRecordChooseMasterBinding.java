/*
 * Wraps the fragment_online_record_choose_master tree, a LinearLayout root holding a CheckBox, a
 * TextView and two further LinearLayouts found by id. Callers reach it through inflate or bind.
 * bind looks up the four children in a fixed order and either returns a fully populated instance
 * or throws a NullPointerException naming the first id it could not find. getRoot returns the
 * outer LinearLayout, which is distinct from both container fields.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

/**
 * Binds the master choice step.
 */
public final class FragmentOnlineRecordChooseMasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dataImportant;

  @NonNull
  public final LinearLayout dataImportantContainer;

  @NonNull
  public final TextView forward;

  @NonNull
  public final LinearLayout masterContainer;

  /**
   * Three arguments share the LinearLayout type (root and two containers), so swapping them would
   * compile yet bind the wrong views. The call in bind passes them in this parameter order.
   */
  private FragmentOnlineRecordChooseMasterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox dataImportant, @NonNull LinearLayout dataImportantContainer,
      @NonNull TextView forward, @NonNull LinearLayout masterContainer) {
    this.rootView = rootView;
    this.dataImportant = dataImportant;
    this.dataImportantContainer = dataImportantContainer;
    this.forward = forward;
    this.masterContainer = masterContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineRecordChooseMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineRecordChooseMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_online_record_choose_master, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it
      // unconditionally in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineRecordChooseMasterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is data_important, data_important_container, forward, master_container. For
      // example, if the container is present but the CheckBox is not, the search stops at once and
      // the message names data_important.
      id = R.id.data_important;
      CheckBox dataImportant = ViewBindings.findChildViewById(rootView, id);
      if (dataImportant == null) {
        break missingId;
      }

      id = R.id.data_important_container;
      LinearLayout dataImportantContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataImportantContainer == null) {
        break missingId;
      }

      id = R.id.forward;
      TextView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.master_container;
      LinearLayout masterContainer = ViewBindings.findChildViewById(rootView, id);
      if (masterContainer == null) {
        break missingId;
      }

      return new FragmentOnlineRecordChooseMasterBinding((LinearLayout) rootView,
          dataImportant, dataImportantContainer, forward, masterContainer);
    }
    // The label is left only by a break, so this code runs only when some lookup returned null,
    // and id then holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
