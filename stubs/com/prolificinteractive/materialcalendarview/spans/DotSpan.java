// Stand-in for MaterialCalendarView's DotSpan: a small dot in the text colour drawn under the day number.
package com.prolificinteractive.materialcalendarview.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class DotSpan implements LineBackgroundSpan {
    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        canvas.drawCircle((left + right) / 2f, bottom + 3, 3, paint);
    }
}
