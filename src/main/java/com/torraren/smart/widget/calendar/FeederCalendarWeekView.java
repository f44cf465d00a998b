/*
 * Paints one cell of the one-row week strip for the base WeekView in the same style as the feeder
 * month view. The selected day gets a yellow card from onDrawSelected, other current-month days
 * get a light grey card from onDrawText, and a day with a scheme gets a small dot in the secondary
 * colour below its number instead of the scheme text. Vertical positions start at 0 because the
 * strip is a single row. Padding and radius are converted from dp in the constructor.
 */
package com.torraren.smart.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.blankj.utilcode.util.ConvertUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.torraren.smart.R;

public class FeederCalendarWeekView extends WeekView {

    /**
     * 内容边距几个像素
     */
    private float mPadding;

    /**
     * 圆角半径
     */
    private float mRadius;

    public FeederCalendarWeekView(Context context) {
        super(context);
        // A 1dp inset and a 3dp corner radius, kept as float for RectF.
        mPadding = dipToPx(context, 1);
        mRadius = dipToPx(context, 3);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setColor(0xFFF3CB35);

        // The card spans the row height minus the padding at the top and bottom.
        canvas.drawRoundRect(new RectF(x + mPadding,
                        mPadding,
                        x + mItemWidth - mPadding,
                        mItemHeight - mPadding),
                mRadius, mRadius, mSelectedPaint);
        // true tells the base view the selected day was drawn.
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Draws no card: a selected day keeps the yellow card of onDrawSelected, and onDrawText
        // gives other days of the current month the light card and the dot.
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;

        int cx = x + mItemWidth / 2;
        mSchemeTextPaint.setTextSize(dipToPx(getContext(), 10));
        // The selected branch draws no card; the yellow one from onDrawSelected stays under the
        // number.
        if (isSelected) {
            // mSelectTextPaint is used only for the selected day.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);

            if (hasScheme) {
                mSchemeTextPaint.setColor(getContext().getResources().getColor(R.color.secondaryColor));
                // The dot centre is 6dp below the baseline with a 2dp radius, which at density 2
                // is 12px down and a 4px radius.
                canvas.drawCircle(cx, mTextBaseLine + ConvertUtils.dp2px(6), ConvertUtils.dp2px(2), mSchemeTextPaint);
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

            // Only today differs; days from an adjacent month share the current-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);

            mSchemeTextPaint.setColor(getContext().getResources().getColor(R.color.secondaryColor));
            canvas.drawCircle(cx, mTextBaseLine + ConvertUtils.dp2px(6), ConvertUtils.dp2px(2), mSchemeTextPaint);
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
        // Rounds to the nearest pixel: 1dp at density 2.625 gives 2.625 + 0.5 = 3.125, which is
        // cut to 3.
        return (int) (dpValue * scale + 0.5f);
    }
}
