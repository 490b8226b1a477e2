/*
 * Binds the receipts-list layout: a RelativeLayout root with a TextView, a RecyclerView and an
 * included sub-layout that is wrapped in its own ReceiptsEmptyViewBinding. inflate builds the tree
 * and calls bind. bind resolves the children in order and either returns the finished binding or
 * throws, naming the first missing id.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class FragmentReceiptsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView enterCabinetToReceiveNotifications;

  /**
   * Holds a binding object for the included layout rather than the raw view.
   */
  @NonNull
  public final ReceiptsEmptyViewBinding receiptEmptyView;

  @NonNull
  public final RecyclerView receiptsList;

  private FragmentReceiptsListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView enterCabinetToReceiveNotifications,
      @NonNull ReceiptsEmptyViewBinding receiptEmptyView, @NonNull RecyclerView receiptsList) {
    this.rootView = rootView;
    this.enterCabinetToReceiveNotifications = enterCabinetToReceiveNotifications;
    this.receiptEmptyView = receiptEmptyView;
    this.receiptsList = receiptsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_receipts_list, parent, false);
    // parent must be non-null when attachToParent is true, since the root is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.enter_cabinet_to_receive_notifications;
      TextView enterCabinetToReceiveNotifications = ViewBindings.findChildViewById(rootView, id);
      if (enterCabinetToReceiveNotifications == null) {
        break missingId;
      }

      id = R.id.receipt_empty_view;
      View receiptEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (receiptEmptyView == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, before receipts_list is looked up; an
      // exception thrown while wrapping leaves this method before the missing-id path.
      ReceiptsEmptyViewBinding binding_receiptEmptyView = ReceiptsEmptyViewBinding.bind(receiptEmptyView);

      id = R.id.receipts_list;
      RecyclerView receiptsList = ViewBindings.findChildViewById(rootView, id);
      if (receiptsList == null) {
        break missingId;
      }

      return new FragmentReceiptsListBinding((RelativeLayout) rootView,
          enterCabinetToReceiveNotifications, binding_receiptEmptyView, receiptsList);
    }
    // For example, if enter_cabinet_to_receive_notifications and receipt_empty_view resolve but
    // receipts_list does not, id is still R.id.receipts_list here and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
