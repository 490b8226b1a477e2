// Stand-in for MaterialCalendarView 1.x CalendarDay: a year, 0-based month and day, built from and giving a java.util.Date.
package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

public final class CalendarDay {
    private final int year, month, day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Package-private here, and a null Calendar throws in this stub; the library's public
     * from(Calendar) returns null for null instead.
     */
    static CalendarDay from(Calendar c) {
        return new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    public static CalendarDay from(Date date) {
        if (date == null) return null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return from(c);
    }

    public static CalendarDay today() { return from(Calendar.getInstance()); }

    public int getYear() { return year; }

    public int getMonth() { return month; }

    public int getDay() { return day; }

    Calendar getCalendar() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    public Date getDate() { return getCalendar().getTime(); }

    public boolean isBefore(CalendarDay other) {
        return year != other.year ? year < other.year : month != other.month ? month < other.month : day < other.day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).year == year && ((CalendarDay) o).month == month && ((CalendarDay) o).day == day;
    }

    @Override
    public int hashCode() { return year * 10000 + month * 100 + day; }

    @Override
    public String toString() { return "CalendarDay{" + year + "-" + month + "-" + day + "}"; }
}
