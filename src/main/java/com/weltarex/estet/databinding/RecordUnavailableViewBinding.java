/*
 * Binds the record_unavailable_view layout: a ConstraintLayout with a divider, an image and four
 * text views. Both inflate overloads inflate R.layout.record_unavailable_view and pass the root to
 * bind. bind finds the six children in a fixed order and builds the binding only if all are
 * present; otherwise it throws a NullPointerException naming the first missing id.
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
 * Holds the root and six child views; all are final and never null after construction.
 */
public final class RecordUnavailableViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView recordUnavailableDescription;

  @NonNull
  public final TextView recordUnavailableHeader;

  @NonNull
  public final ImageView recordUnavailableImage;

  @NonNull
  public final TextView recordUnavailableNumber;

  @NonNull
  public final TextView recordUnavailableSubheader;

  private RecordUnavailableViewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView recordUnavailableDescription, @NonNull TextView recordUnavailableHeader,
      @NonNull ImageView recordUnavailableImage, @NonNull TextView recordUnavailableNumber,
      @NonNull TextView recordUnavailableSubheader) {
    this.rootView = rootView;
    this.divider = divider;
    this.recordUnavailableDescription = recordUnavailableDescription;
    this.recordUnavailableHeader = recordUnavailableHeader;
    this.recordUnavailableImage = recordUnavailableImage;
    this.recordUnavailableNumber = recordUnavailableNumber;
    this.recordUnavailableSubheader = recordUnavailableSubheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordUnavailableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordUnavailableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call so the method can return the layout root itself; adding
    // to the parent happens on the next line when requested.
    View root = inflater.inflate(R.layout.record_unavailable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordUnavailableViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      // Lookups run in declaration order, so the divider is checked first and, if it is missing,
      // no later view is looked up.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.record_unavailable_description;
      TextView recordUnavailableDescription = ViewBindings.findChildViewById(rootView, id);
      if (recordUnavailableDescription == null) {
        break missingId;
      }

      id = R.id.record_unavailable_header;
      TextView recordUnavailableHeader = ViewBindings.findChildViewById(rootView, id);
      if (recordUnavailableHeader == null) {
        break missingId;
      }

      // This id name also appears in ReceiptsEmptyViewBinding; each bind searches only its own
      // root, so the two layouts do not interfere.
      id = R.id.record_unavailable_image;
      ImageView recordUnavailableImage = ViewBindings.findChildViewById(rootView, id);
      if (recordUnavailableImage == null) {
        break missingId;
      }

      id = R.id.record_unavailable_number;
      TextView recordUnavailableNumber = ViewBindings.findChildViewById(rootView, id);
      if (recordUnavailableNumber == null) {
        break missingId;
      }

      id = R.id.record_unavailable_subheader;
      TextView recordUnavailableSubheader = ViewBindings.findChildViewById(rootView, id);
      if (recordUnavailableSubheader == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new RecordUnavailableViewBinding((ConstraintLayout) rootView, divider,
          recordUnavailableDescription, recordUnavailableHeader, recordUnavailableImage,
          recordUnavailableNumber, recordUnavailableSubheader);
    }
    // Example: a missing record_unavailable_number leaves id at R.id.record_unavailable_number,
    // and that entry's resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
