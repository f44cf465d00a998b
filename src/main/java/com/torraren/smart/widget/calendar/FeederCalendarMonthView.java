/*
 * Paints one cell of a month grid for the base MonthView with the same cards as the plain month
 * view, but a day that has a scheme is marked by a small dot instead of its text. Selected days
 * get a yellow rounded card, other days of the current month a light grey one, and days of
 * adjacent months none. onDrawSelected and onDrawScheme paint cards only, while onDrawText
 * repaints the card and adds the day number and the dot. The dot colour is read from the app's
 * secondaryColor resource each time a dot is drawn.
 */
package com.torraren.smart.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.ConvertUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.torraren.smart.R;

public class FeederCalendarMonthView extends MonthView {

    /**
     * Card corner radius in pixels, set to 3dp in the constructor.
     */
    private int mRadius;
    /**
     * 内容边距几个像素
     */
    private int mPadding = dipToPx(getContext(), 1);

    /**
     * Scheme text size in pixels, 10dp from the constructor, applied again in onDrawScheme.
     */
    private int mSchemeTextSize;

    public FeederCalendarMonthView(Context context) {
        super(context);
        // 圆角半径
        mRadius = dipToPx(context, 3);

        mSchemeTextSize = dipToPx(getContext(), 10);

        // These settings give the shared scheme paint antialiasing, which also smooths the dot
        // drawn with it; the colour is overwritten before each dot.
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
        mSelectedPaint.setColor(0xFFF3CB35);
        // FILL keeps the card solid regardless of the style the shared paint held before.
        mSelectedPaint.setStyle(Paint.Style.FILL);

        canvas.drawRoundRect(new RectF(x + mPadding,
                        y + mPadding,
                        x + mItemWidth - mPadding,
                        y + mItemHeight - mPadding),
                mRadius, mRadius, mSelectedPaint);

        // true tells the base view the selected state was drawn here.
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
        // Days of adjacent months keep the bare background.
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

        // Each branch paints the whole cell; the selected one puts the yellow card over any light
        // card drawn earlier for this cell.
        if (isSelected) {
            mSelectedPaint.setColor(0xFFF3CB35);
            canvas.drawRoundRect(new RectF(x + mPadding,
                            y + mPadding,
                            x + mItemWidth - mPadding,
                            y + mItemHeight - mPadding),
                    mRadius, mRadius, mSelectedPaint);

            // The current-month paint is used for a selected day even when it is today.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurMonthTextPaint);

            // The scheme string is only tested for presence; its text is never drawn, and a dot
            // stands for it.
            if (calendar.getScheme() != null && !calendar.getScheme().isEmpty()) {
                mSchemeTextPaint.setColor(getContext().getResources().getColor(R.color.secondaryColor));
                // The dot is centred under the number, 6dp below the day baseline with a 2dp
                // radius, which at density 3 is 18px down and a 6px radius.
                canvas.drawCircle(cx, mTextBaseLine + y + ConvertUtils.dp2px(6), ConvertUtils.dp2px(2), mSchemeTextPaint);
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

            // The colour is read from resources for every marked cell and then stays on the shared
            // paint.
            mSchemeTextPaint.setColor(getContext().getResources().getColor(R.color.secondaryColor));
            canvas.drawCircle(cx, mTextBaseLine + y + ConvertUtils.dp2px(6), ConvertUtils.dp2px(2), mSchemeTextPaint);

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
        // Adds 0.5 before truncating to round to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
