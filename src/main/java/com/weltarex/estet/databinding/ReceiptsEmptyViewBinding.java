/*
 * Binds the receipts_empty_view layout, a ConstraintLayout holding a header, a description and an
 * image. inflate builds the tree and hands it to bind, which looks up the three children in order
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

/**
 * Instances exist only through bind, so all three view fields are always set.
 */
public final class ReceiptsEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView receiptsEmptyDescription;

  @NonNull
  public final TextView receiptsEmptyHeader;

  @NonNull
  public final ImageView recordUnavailableImage;

  private ReceiptsEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView receiptsEmptyDescription, @NonNull TextView receiptsEmptyHeader,
      @NonNull ImageView recordUnavailableImage) {
    this.rootView = rootView;
    this.receiptsEmptyDescription = receiptsEmptyDescription;
    this.receiptsEmptyHeader = receiptsEmptyHeader;
    this.recordUnavailableImage = recordUnavailableImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it gets the view only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.receipts_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptsEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id set to the view that was not found.
    missingId: {
      id = R.id.receipts_empty_description;
      TextView receiptsEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (receiptsEmptyDescription == null) {
        break missingId;
      }

      id = R.id.receipts_empty_header;
      TextView receiptsEmptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (receiptsEmptyHeader == null) {
        break missingId;
      }

      id = R.id.record_unavailable_image;
      ImageView recordUnavailableImage = ViewBindings.findChildViewById(rootView, id);
      if (recordUnavailableImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ReceiptsEmptyViewBinding((ConstraintLayout) rootView, receiptsEmptyDescription,
          receiptsEmptyHeader, recordUnavailableImage);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
