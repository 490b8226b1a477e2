/*
 * Binds the inflated masters list dialog to its RecyclerView. Either inflate overload loads
 * dialog_masters_list and passes the root to bind. bind needs the child with id
 * master_dialog_recycler and a LinearLayout root, and throws otherwise.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltarex.estet.R;

/**
 * Binds the masters list dialog.
 */
public final class DialogMastersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView masterDialogRecycler;

  private DialogMastersListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView masterDialogRecycler) {
    this.rootView = rootView;
    this.masterDialogRecycler = masterDialogRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMastersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMastersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the root still gets layout params from the parent;
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_masters_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMastersListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the exception that names the
    // missing id.
    missingId: {
      id = R.id.master_dialog_recycler;
      RecyclerView masterDialogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (masterDialogRecycler == null) {
        break missingId;
      }

      return new DialogMastersListBinding((LinearLayout) rootView, masterDialogRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
