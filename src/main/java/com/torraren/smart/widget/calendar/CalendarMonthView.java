/*
 * Paints one cell of the month grid for the base MonthView: a rounded card that fills the cell
 * minus a padding, the day number centred in it, and the scheme string below that number when the
 * day has one. The selected day gets a yellow card, other days of the current month a light grey
 * one, and days from neighbouring months no card. onDrawSelected and onDrawScheme only paint
 * cards, while onDrawText paints the card again along with the text. All sizes are converted from
 * dp to pixels through dipToPx.
 */
package com.torraren.smart.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CalendarMonthView extends MonthView {

    /**
     * Corner radius in pixels for every card, set to 3dp in the constructor.
     */
    private int mRadius;
    /**
     * 内容边距几个像素
     */
    private int mPadding = dipToPx(getContext(), 1);

    /**
     * Pixel size of the scheme text, set in the constructor and applied again in onDrawScheme.
     */
    private int mSchemeTextSize;

    public CalendarMonthView(Context context) {
        super(context);
        // 圆角半径
        mRadius = dipToPx(context, 3);

        mSchemeTextSize = dipToPx(getContext(), 10);

        // Styles the inherited scheme paint once; the draw methods only change its size.
        mSchemeTextPaint.setColor(0xFF434053);
        mSchemeTextPaint.setTextSize(mSchemeTextSize);
        mSchemeTextPaint.setAntiAlias(true);
        mSchemeTextPaint.setFakeBoldText(true);
    }

    /**
     * 选中日期渲染
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     * @return true
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // FILL keeps the card solid whatever style the shared paint held before.
        mSelectedPaint.setColor(0xFFF3CB35);
        mSelectedPaint.setStyle(Paint.Style.FILL);

        canvas.drawRoundRect(new RectF(x + mPadding,
                y + mPadding,
                x + mItemWidth - mPadding,
                y + mItemHeight - mPadding),
                mRadius, mRadius, mSelectedPaint);

        // Returning true tells the base view this override drew the selected cell.
        return true;
    }

    /**
     * 绘制标记的日期
     *
     * @param canvas        canvas
     * @param calendar      日历calendar
     * @param x             日历Card x起点坐标
     * @param y             日历Card y起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = mItemWidth / 2;
        // Only days of the shown month get the light card; leading and trailing days of adjacent
        // months stay on the bare background.
        if (calendar.isCurrentMonth()) {
            mSelectedPaint.setColor(0xFFF6F8FA);

            canvas.drawRoundRect(new RectF(x + mPadding,
                            y + mPadding,
                            x + mItemWidth - mPadding,
                            y + mItemHeight - mPadding),
                    mRadius, mRadius, mSelectedPaint);
        }

        mSchemeTextPaint.setTextSize(mSchemeTextSize);
    }

    /**
     * 绘制日历文本
     *
     * @param canvas      canvas
     * @param calendar    日历calendar
     * @param x           日历Card x起点坐标
     * @param y           日历Card y起点坐标
     * @param hasScheme   是否是标记的日期
     * @param isSelected  是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float baseLine = mTextBaseLine + y;
        // Each branch paints the whole cell; the selected one repaints the yellow card so it lies
        // over any light card drawn earlier for this cell.
        if (isSelected) {
            mSelectedPaint.setColor(0xFFF3CB35);
            canvas.drawRoundRect(new RectF(x + mPadding,
                    y + mPadding,
                    x + mItemWidth - mPadding,
                    y + mItemHeight - mPadding),
                    mRadius, mRadius, mSelectedPaint);

            // A selected day always uses the current-month paint, even when it is today or belongs
            // to an adjacent month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurMonthTextPaint);

            // A selected day may carry no scheme, so null and empty strings are skipped here.
            if (calendar.getScheme() != null && !calendar.getScheme().isEmpty()) {
                // The scheme line sits a quarter of a cell below the day baseline, e.g. 30px lower
                // in a 120px tall cell.
                canvas.drawText(calendar.getScheme(), cx, mTextBaseLine + y + mItemHeight / 4f, mSchemeTextPaint);
            }
        } else if (hasScheme) {
            if (calendar.isCurrentMonth()) {
                mSelectedPaint.setColor(0xFFF6F8FA);
                mSelectedPaint.setTextSize(mSchemeTextSize);
                canvas.drawRoundRect(new RectF(x + mPadding,
                                y + mPadding,
                                x + mItemWidth - mPadding,
                                y + mItemHeight - mPadding),
                        mRadius, mRadius, mSelectedPaint);
            }

            // Paint choice: today first, then current month, then the paint for other months.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getScheme(), cx, mTextBaseLine + y + mItemHeight / 4f, mSchemeTextPaint);
        } else {
            if (calendar.isCurrentMonth()) {
                mSelectedPaint.setColor(0xFFF6F8FA);
                canvas.drawRoundRect(new RectF(x + mPadding,
                                y + mPadding,
                                x + mItemWidth - mPadding,
                                y + mItemHeight - mPadding),
                        mRadius, mRadius, mSelectedPaint);
            }

            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel: at density 2.75, 1dp gives
        // 3.25 and becomes 3, and 3dp gives 8.75 and becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }

}
