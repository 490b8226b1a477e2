/*
 * Binds item_master_with_radiobutton, a LinearLayout root whose only bound child is a CheckBox
 * exposed as radioButton; bind checks that child and inflate forwards newly inflated views to it.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

public final class ItemMasterWithRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox radioButton;

  private ItemMasterWithRadiobuttonBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterWithRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterWithRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; attachToParent then triggers addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_master_with_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterWithRadiobuttonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio_button;
      // The lookup's type comes from the variable, so if the view with this ID is not a CheckBox,
      // the assignment throws ClassCastException instead of the missing-view error.
      CheckBox radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new ItemMasterWithRadiobuttonBinding((LinearLayout) rootView, radioButton);
    }
    // Turns the ID into its resource name, such as package:id/radio_button, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
