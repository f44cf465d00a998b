// Stand-in for com.haibin.calendarview (not served by any registry): a six-week month grid whose cells subclasses paint.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends BaseCalendarView {

    public MonthView(Context context) {
        super(context);
    }

    /** @return true to paint the scheme mark too */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always six rows here, whatever the library's month_view_show_mode
        // attribute would choose.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight * 6);
    }

    @Override
    List<Calendar> cells() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mDelegate.mShownYear, mDelegate.mShownMonth - 1, 1);
        // Weeks always begin on Sunday in this stub, while the library lets the week_start_with
        // attribute pick Sunday, Monday or Saturday.
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> list = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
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
            if (onDrawSelected(canvas, c, x, y, hasScheme) && hasScheme) onDrawScheme(canvas, c, x, y);
        } else if (hasScheme) {
            onDrawScheme(canvas, c, x, y);
        }
        onDrawText(canvas, c, x, y, hasScheme, isSelected);
    }
}
