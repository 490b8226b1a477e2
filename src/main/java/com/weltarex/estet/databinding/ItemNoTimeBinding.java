/*
 * Wraps the item_no_time layout, whose root is itself the only bound view, a TextView. Both
 * inflate overloads end in bind, which casts that root and stores it twice, so getRoot and noTime
 * return the same object.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltarex.estet.R;

public final class ItemNoTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView noTime;

  private ItemNoTimeBinding(@NonNull TextView rootView, @NonNull TextView noTime) {
    this.rootView = rootView;
    this.noTime = noTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens separately below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_no_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoTimeBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root that is not a TextView fails in the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView noTime = (TextView) rootView;

    return new ItemNoTimeBinding((TextView) rootView, noTime);
  }
}
