// Stand-in for com.haibin.calendarview (not served by any registry): switches its CalendarView between month grid and week strip.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** A vertical LinearLayout holding a CalendarView (and any content below it); expanded shows the month. */
public class CalendarLayout extends LinearLayout {
    private boolean mExpand = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void expand() {
        set(true);
    }

    public void shrink() {
        set(false);
    }

    public boolean isExpand() {
        return mExpand;
    }

    private void set(boolean expand) {
        mExpand = expand;
        CalendarView cv = find(this);
        if (cv != null) cv.setExpanded(expand);
    }

    private static CalendarView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof CalendarView) return (CalendarView) v;
            if (v instanceof ViewGroup) {
                CalendarView cv = find((ViewGroup) v);
                if (cv != null) return cv;
            }
        }
        return null;
    }
}
