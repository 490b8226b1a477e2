// Stand-in for MaterialCalendarView 1.x: one month of day cells with arrows to page months, a selected day, a minimum date and day decorators.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {
    public interface OnDateSelectedListener { void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected); }

    public interface OnMonthChangedListener { void onMonthChanged(MaterialCalendarView widget, CalendarDay date); }

    private final Calendar month = Calendar.getInstance();
    private final TextView title;
    private final CheckedTextView[] cells = new CheckedTextView[42];
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private CalendarDay selected, minimum;
    private int dateTextAppearance;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) { this(context, null); }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout header = row(48);
        header.addView(cell("\u2039", v -> shiftMonth(-1)));
        header.addView(title = cell("", null));
        header.addView(cell("\u203a", v -> shiftMonth(1)));
        LinearLayout names = row(32);
        Calendar d = Calendar.getInstance();
        d.set(Calendar.DAY_OF_WEEK, d.getFirstDayOfWeek());
        for (int i = 0; i < 7; i++, d.add(Calendar.DAY_OF_MONTH, 1))
            names.addView(cell(new SimpleDateFormat("EE").format(d.getTime()), null));
        for (int i = 0; i < 42; i++) {
            if (i % 7 == 0) names = row(40);
            names.addView(cells[i] = (CheckedTextView) cell("", v -> pick((CalendarDay) v.getTag())));
        }
        refresh();
    }

    private LinearLayout row(int dp) {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (dp * getResources().getDisplayMetrics().density)));
        return row;
    }

    private TextView cell(String text, OnClickListener click) {
        TextView t = new CheckedTextView(getContext());
        t.setGravity(Gravity.CENTER);
        t.setText(text);
        if (click != null) t.setOnClickListener(click);
        t.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return t;
    }

    /**
     * In this stub, months move only through the two arrow cells, while the library also pages
     * them by swiping; going back stops at the month that holds the minimum date.
     */
    private void shiftMonth(int by) {
        if (by < 0 && minimum != null && !minimum.isBefore(CalendarDay.from(month))) return;
        month.add(Calendar.MONTH, by);
        refresh();
        if (monthListener != null) monthListener.onMonthChanged(this, CalendarDay.from(month));
    }

    private void pick(CalendarDay day) {
        selected = day;
        refresh();
        if (dateListener != null) dateListener.onDateSelected(this, day, true);
    }

    private void refresh() {
        title.setText(new SimpleDateFormat("LLLL yyyy").format(month.getTime()));
        Calendar d = (Calendar) month.clone();
        d.add(Calendar.DAY_OF_MONTH, -((d.get(Calendar.DAY_OF_WEEK) - d.getFirstDayOfWeek() + 7) % 7));
        for (CheckedTextView t : cells) {
            CalendarDay day = CalendarDay.from(d);
            boolean shown = d.get(Calendar.MONTH) == month.get(Calendar.MONTH);
            boolean enabled = shown && (minimum == null || !day.isBefore(minimum));
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators)
                if (decorator.shouldDecorate(day)) decorator.decorate(facade);
            if (dateTextAppearance != 0) t.setTextAppearance(getContext(), dateTextAppearance);
            SpannableString text = new SpannableString(String.valueOf(day.getDay()));
            for (Object span : facade.spans) text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            t.setText(text);
            t.setTag(day);
            t.setVisibility(shown ? VISIBLE : INVISIBLE);
            t.setEnabled(enabled);
            t.setAlpha(enabled ? 1f : 0.4f);
            t.setChecked(day.equals(selected));
            if (facade.selection != null) t.setBackground(facade.selection.getConstantState().newDrawable(getResources()).mutate());
            else t.setBackgroundColor(t.isChecked() ? 0x33000000 : 0);
            d.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) { dateListener = listener; }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) { monthListener = listener; }

    public void setSelectedDate(Date date) {
        selected = CalendarDay.from(date);
        refresh();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        refresh();
    }

    public void removeDecorator(DayViewDecorator decorator) {
        decorators.remove(decorator);
        refresh();
    }

    public void setDateTextAppearance(int resId) {
        if (resId == dateTextAppearance) return;
        dateTextAppearance = resId;
        refresh();
    }

    public State state() { return new State(); }

    public class State {
        public StateBuilder edit() { return new StateBuilder(); }
    }

    public class StateBuilder {
        private CalendarDay min;

        /**
         * This stub's builder keeps only a minimum date, unlike the library's, which also sets a
         * maximum date, the first day of the week and the display mode; commit here applies just
         * that minimum.
         */
        public StateBuilder setMinimumDate(Date date) {
            min = CalendarDay.from(date);
            return this;
        }

        public void commit() {
            minimum = min;
            refresh();
        }
    }
}
