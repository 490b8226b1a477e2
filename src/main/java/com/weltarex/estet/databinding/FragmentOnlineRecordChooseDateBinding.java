/*
 * Wraps the fragment_online_record_choose_date tree, whose root is a NestedScrollView holding a
 * MaterialCalendarView, a TextView and a RecyclerView. inflate builds the tree and bind resolves
 * the three children in order, stopping at the first missing id and reporting its resource name.
 * The root is cast only after all three are found, and getRoot returns it typed as
 * NestedScrollView.
 */
package com.weltarex.estet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.weltarex.estet.R;

/**
 * Binds the date and time step: calendar, orders list and forward button.
 */
public final class FragmentOnlineRecordChooseDateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final TextView forward;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOnlineRecordChooseDateBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull TextView forward,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.forward = forward;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineRecordChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineRecordChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching is a separate step,
    // so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_online_record_choose_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineRecordChooseDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order calendarView, forward, recycler_view, and each one overwrites
      // id before it searches, so the exception after the block always names the view whose lookup
      // returned null.
      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.forward;
      TextView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root element of any type other than NestedScrollView throws ClassCastException at this
      // cast.
      return new FragmentOnlineRecordChooseDateBinding((NestedScrollView) rootView,
          calendarView, forward, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
