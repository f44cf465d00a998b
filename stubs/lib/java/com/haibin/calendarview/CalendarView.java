// Stand-in for com.haibin.calendarview (not served by any registry): month grid / week strip with selection, paging and scheme marks.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zhiyicx.baseproject.R;

import java.util.Collections;
import java.util.Map;

/** The cell painters are named by the layout attributes month_view and week_view (classes with a (Context) constructor). */
public class CalendarView extends FrameLayout {
    int mShownYear;
    int mShownMonth;
    Calendar mSelected;
    Calendar mWeekAnchor;
    private final MonthView mMonthView;
    private final WeekView mWeekView;
    private boolean mExpanded = true;
    private Map<String, Calendar> mSchemes = Collections.emptyMap();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        mMonthView = (MonthView) create(context, a.getString(R.styleable.CalendarView_month_view));
        mWeekView = (WeekView) create(context, a.getString(R.styleable.CalendarView_week_view));
        a.recycle();
        mSelected = Calendar.of(java.util.Calendar.getInstance());
        mWeekAnchor = mSelected;
        mShownYear = mSelected.getYear();
        mShownMonth = mSelected.getMonth();
        if (mMonthView != null) {
            mMonthView.mDelegate = this;
            addView(mMonthView);
        }
        if (mWeekView != null) {
            mWeekView.mDelegate = this;
            mWeekView.setVisibility(GONE);
            addView(mWeekView);
        }
    }

    private static View create(Context context, String className) {
        // A missing month_view or week_view attribute leaves that view out in this stub, whereas
        // the library falls back to its own default month or week view.
        if (className == null) return null;
        try {
            return (View) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create calendar view " + className, e);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** Year of today. */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Month (1-12) of today. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public Calendar getSelectedCalendar() {
        return withScheme(mSelected);
    }

    /** Next month when expanded, next week when shrunk. */
    public void scrollToNext() {
        page(1);
    }

    public void scrollToPre() {
        page(-1);
    }

    /** Shows the month and week of the selected day. */
    public void scrollToSelectCalendar() {
        mWeekAnchor = mSelected;
        showMonth(mSelected.getYear(), mSelected.getMonth());
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? Collections.<String, Calendar>emptyMap() : schemes;
        redraw();
    }

    Calendar schemeOf(Calendar day) {
        return mSchemes.get(day.toString());
    }

    void select(Calendar day, boolean isClick) {
        mSelected = Calendar.of(day.toJava());
        mWeekAnchor = mSelected;
        showMonth(mSelected.getYear(), mSelected.getMonth());
        if (mSelectListener != null) mSelectListener.onCalendarSelect(withScheme(mSelected), isClick);
    }

    void setExpanded(boolean expanded) {
        mExpanded = expanded;
        if (mSelected.getYear() == mShownYear && mSelected.getMonth() == mShownMonth) {
            mWeekAnchor = mSelected;
        } else {
            mWeekAnchor = new Calendar();
            mWeekAnchor.setYear(mShownYear);
            mWeekAnchor.setMonth(mShownMonth);
            mWeekAnchor.setDay(1);
        }
        if (mMonthView != null) mMonthView.setVisibility(expanded ? VISIBLE : GONE);
        if (mWeekView != null) mWeekView.setVisibility(expanded ? GONE : VISIBLE);
    }

    private void page(int step) {
        java.util.Calendar c;
        if (mExpanded) {
            c = java.util.Calendar.getInstance();
            c.clear();
            c.set(mShownYear, mShownMonth - 1, 1);
            c.add(java.util.Calendar.MONTH, step);
            mWeekAnchor = Calendar.of(c);
        } else {
            c = mWeekAnchor.toJava();
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
            mWeekAnchor = Calendar.of(c);
        }
        showMonth(mWeekAnchor.getYear(), mWeekAnchor.getMonth());
    }

    private void showMonth(int year, int month) {
        boolean changed = year != mShownYear || month != mShownMonth;
        mShownYear = year;
        mShownMonth = month;
        redraw();
        if (changed && mMonthChangeListener != null) mMonthChangeListener.onMonthChange(year, month);
    }

    private Calendar withScheme(Calendar day) {
        Calendar c = Calendar.of(day.toJava());
        c.setCurrentMonth(c.getMonth() == mShownMonth);
        Calendar mark = schemeOf(c);
        if (mark != null) c.setScheme(mark.getScheme());
        return c;
    }

    private void redraw() {
        if (mMonthView != null) mMonthView.invalidate();
        if (mWeekView != null) mWeekView.invalidate();
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub keeps no date range, so it never calls onCalendarOutOfRange, which the library
         * calls when a day outside its set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
