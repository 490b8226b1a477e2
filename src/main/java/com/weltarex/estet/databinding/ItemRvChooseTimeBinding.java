/*
 * Binds the item_rv_choose_time layout, which consists of a single TextView root. bind casts that
 * root and stores it as both rootView and time, so getRoot and time always return the same view.
 * inflate only produces the root and calls bind.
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

public final class ItemRvChooseTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView time;

  private ItemRvChooseTimeBinding(@NonNull TextView rootView, @NonNull TextView time) {
    this.rootView = rootView;
    this.time = time;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any attaching is done manually afterwards, so the inflater returns the TextView itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_rv_choose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChooseTimeBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a non-TextView root fails at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView time = (TextView) rootView;

    return new ItemRvChooseTimeBinding((TextView) rootView, time);
  }
}
