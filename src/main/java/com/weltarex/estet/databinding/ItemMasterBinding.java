/*
 * Binds item_master, a LinearLayout row with an icon ImageView and name, position and price
 * TextViews. inflate creates the tree and passes it to bind, which looks the four views up in
 * declaration order and throws NullPointerException naming the first absent ID.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class ItemMasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView masterIcon;

  @NonNull
  public final TextView masterName;

  @NonNull
  public final TextView masterPosition;

  @NonNull
  public final TextView masterPrice;

  /**
   * Only bind calls this, after all four lookups succeed, so the fields are never null.
   */
  private ItemMasterBinding(@NonNull LinearLayout rootView, @NonNull ImageView masterIcon,
      @NonNull TextView masterName, @NonNull TextView masterPosition,
      @NonNull TextView masterPrice) {
    this.rootView = rootView;
    this.masterIcon = masterIcon;
    this.masterName = masterName;
    this.masterPosition = masterPosition;
    this.masterPrice = masterPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its layout attributes at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand on the next line; calling with attachToParent true and a null
    // parent throws.
    View root = inflater.inflate(R.layout.item_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup; if, say, master_price is missing, the break leaves id
    // at R.id.master_price for the message below.
    missingId: {
      id = R.id.master_icon;
      ImageView masterIcon = ViewBindings.findChildViewById(rootView, id);
      if (masterIcon == null) {
        break missingId;
      }

      id = R.id.master_name;
      TextView masterName = ViewBindings.findChildViewById(rootView, id);
      if (masterName == null) {
        break missingId;
      }

      id = R.id.master_position;
      TextView masterPosition = ViewBindings.findChildViewById(rootView, id);
      if (masterPosition == null) {
        break missingId;
      }

      id = R.id.master_price;
      TextView masterPrice = ViewBindings.findChildViewById(rootView, id);
      if (masterPrice == null) {
        break missingId;
      }

      return new ItemMasterBinding((LinearLayout) rootView, masterIcon, masterName, masterPosition,
          masterPrice);
    }
    // Converts the int ID to its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
