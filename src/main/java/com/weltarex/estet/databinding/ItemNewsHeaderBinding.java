/*
 * Binds item_news_header, a LinearLayout root with one TextView, newHeader, found by bind through
 * ViewBindings.findChildViewById; inflate creates the layout and passes it to bind.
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

public final class ItemNewsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newHeader;

  private ItemNewsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView newHeader) {
    this.rootView = rootView;
    this.newHeader = newHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately via addView, so a null parent works only while attachToParent
    // is false.
    View root = inflater.inflate(R.layout.item_news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for the missing-view case; with a single lookup, id can
    // only hold R.id.new_header when it breaks.
    missingId: {
      id = R.id.new_header;
      TextView newHeader = ViewBindings.findChildViewById(rootView, id);
      if (newHeader == null) {
        break missingId;
      }

      return new ItemNewsHeaderBinding((LinearLayout) rootView, newHeader);
    }
    // getResourceName yields a name of the form package:id/new_header for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
