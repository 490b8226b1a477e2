// Stand-in for MaterialCalendarView 1.x DayViewFacade: spans and a selection background that decorators give a day cell.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;
import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    final List<Object> spans = new ArrayList<>();
    Drawable selection;

    DayViewFacade() {}

    public void addSpan(Object span) { spans.add(span); }

    public void setSelectionDrawable(Drawable drawable) { selection = drawable; }
}
