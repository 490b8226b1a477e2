/*
 * Binds the calendar, the RecyclerView and the forward button of the date-choosing fragment, and
 * routes forward clicks to onForwardClick. The forward view is also kept in its own field so
 * unbind can still reach it to remove the listener after the target fields are gone.
 */
package com.weltarex.estet.fragments.online_appointment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarex.estet.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class ChooseDateFragment_ViewBinding implements Unbinder {
    private ChooseDateFragment target;

    private View forwardClickView;

    public ChooseDateFragment_ViewBinding(final ChooseDateFragment target, View source) {
        this.target = target;

        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The forward view is looked up once and then cast, so a single lookup serves both the
        // field and the click handler.
        View view = Utils.findRequiredView(source, R.id.forward, "field 'forwardButton' and method 'onForwardClick'");
        target.forwardButton = Utils.castView(view, R.id.forward, "field 'forwardButton'", TextView.class);
        forwardClickView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // triggers onForwardClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onForwardClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseDateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarView = null;
        target.recyclerView = null;
        target.forwardButton = null;

        // Removing the listener drops the anonymous class, which holds the fragment through the
        // captured target.
        forwardClickView.setOnClickListener(null);
        forwardClickView = null;
    }
}
