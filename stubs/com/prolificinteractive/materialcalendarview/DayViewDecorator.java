// Stand-in for MaterialCalendarView 1.x DayViewDecorator: picks days and decorates their facade.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
