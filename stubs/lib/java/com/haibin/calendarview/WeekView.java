// Stand-in for com.haibin.calendarview (not served by any registry): a one-week strip whose cells subclasses paint.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public abstract class WeekView extends BaseCalendarView {

    public WeekView(Context context) {
        super(context);
    }

    /** @return true to paint the scheme mark too */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight);
    }

    @Override
    List<Calendar> cells() {
        java.util.Calendar c = mDelegate.mWeekAnchor.toJava();
        // The strip always starts on Sunday here, unlike the library, where week_start_with sets
        // the first day.
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar d = Calendar.of(c);
            d.setCurrentMonth(d.getMonth() == mDelegate.mShownMonth);
            list.add(d);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    @Override
    void drawCell(Canvas canvas, Calendar c, int x, int y, boolean hasScheme, boolean isSelected) {
        if (isSelected) {
            if (onDrawSelected(canvas, c, x, hasScheme) && hasScheme) onDrawScheme(canvas, c, x);
        } else if (hasScheme) {
            onDrawScheme(canvas, c, x);
        }
        onDrawText(canvas, c, x, hasScheme, isSelected);
    }
}
