/*
 * Binds the item_price_list_group_service layout, whose LinearLayout root contains one required
 * TextView. bind looks that TextView up by id and either returns the binding or throws a
 * NullPointerException carrying the id's resource name. Both inflate overloads end in bind.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class ItemPriceListGroupServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serviceGroupName;

  private ItemPriceListGroupServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView serviceGroupName) {
    this.rootView = rootView;
    this.serviceGroupName = serviceGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceListGroupServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceListGroupServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_price_list_group_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceListGroupServiceBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the error path below.
    missingId: {
      id = R.id.service_group_name;
      TextView serviceGroupName = ViewBindings.findChildViewById(rootView, id);
      if (serviceGroupName == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so an absent child is reported before a
      // wrong root type is detected.
      return new ItemPriceListGroupServiceBinding((LinearLayout) rootView, serviceGroupName);
    }
    // id can only be service_group_name here, since that is the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
