/*
 * Paints one cell of the single-row week strip for the base WeekView with the same cards as the
 * month view: a yellow card for the selected day from onDrawSelected, a light grey card for other
 * days of the current month from onDrawText, the day number centred and the scheme string a
 * quarter cell below it. No y offset is passed, so every vertical coordinate starts at 0. Padding
 * and radius are converted from dp into pixels in the constructor.
 */
package com.torraren.smart.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class CalendarWeekView extends WeekView {

    /**
     * 内容边距几个像素
     */
    private float mPadding;

    /**
     * 圆角半径
     */
    private float mRadius;

    public CalendarWeekView(Context context) {
        super(context);
        // A 1dp inset and a 3dp corner radius, stored as float for RectF and drawRoundRect.
        mPadding = dipToPx(context, 1);
        mRadius = dipToPx(context, 3);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setColor(0xFFF3CB35);

        // Top and bottom come from the padding alone because the week view is one row high.
        canvas.drawRoundRect(new RectF(x + mPadding,
                mPadding,
                x + mItemWidth - mPadding,
                mItemHeight - mPadding),
                mRadius, mRadius, mSelectedPaint);

        // true reports to the base view that the selected cell has been drawn.
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Draws no card: a selected day keeps the yellow card of onDrawSelected, and onDrawText
        // gives other days of the current month the light card.
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // With no y offset the inherited baseline is used unchanged.
        float baselineY = mTextBaseLine;

        int cx = x + mItemWidth / 2;
        // The size, 10dp in pixels, is applied again on each call because the paint is shared.
        mSchemeTextPaint.setTextSize(dipToPx(getContext(), 10));
        // A selected day draws no card here; its yellow card comes only from onDrawSelected.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);

            // A selected day without a scheme gets just its number.
            if (hasScheme) {
                canvas.drawText(calendar.getScheme(), cx, mTextBaseLine + mItemHeight / 4f, mSchemeTextPaint);
            }
        } else if (hasScheme) {
            if (calendar.isCurrentMonth()) {
                mSelectedPaint.setColor(0xFFF6F8FA);

                canvas.drawRoundRect(new RectF(x + mPadding,
                                mPadding,
                                x + mItemWidth - mPadding,
                                mItemHeight - mPadding),
                        mRadius, mRadius, mSelectedPaint);
            }

            // Only today gets its own paint; every other day, including days of an adjacent month,
            // uses the current-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);

            canvas.drawText(calendar.getScheme(), cx, mTextBaseLine + mItemHeight / 4f, mSchemeTextPaint);
        } else {
            if (calendar.isCurrentMonth()) {
                mSelectedPaint.setColor(0xFFF6F8FA);

                canvas.drawRoundRect(new RectF(x + mPadding,
                                mPadding,
                                x + mItemWidth - mPadding,
                                mItemHeight - mPadding),
                        mRadius, mRadius, mSelectedPaint);
            }

            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding as the month view: (int)(dp * density + 0.5), so 10dp at density 3 gives
        // 30.
        return (int) (dpValue * scale + 0.5f);
    }
}
