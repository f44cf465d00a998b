// Stand-in for com.haibin.calendarview (not served by any registry): shared grid drawing and tapping of MonthView/WeekView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

abstract class BaseCalendarView extends View {
    protected Paint mCurDayTextPaint = textPaint(0xFFE55B4E);
    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFBBBBBB);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    CalendarView mDelegate;
    private List<Calendar> mCells;

    BaseCalendarView(Context context) {
        super(context);
        mItemHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    private Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(15 * getContext().getResources().getDisplayMetrics().scaledDensity);
        return p;
    }

    /** The days to lay out, row by row, seven to a row. */
    abstract List<Calendar> cells();

    abstract void drawCell(Canvas canvas, Calendar c, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null) return;
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        mCells = cells();
        for (int i = 0; i < mCells.size(); i++) {
            Calendar c = mCells.get(i);
            Calendar mark = mDelegate.schemeOf(c);
            if (mark != null) {
                c.setScheme(mark.getScheme());
            }
            drawCell(canvas, c, (i % 7) * mItemWidth, (i / 7) * mItemHeight, mark != null, c.sameDay(mDelegate.mSelected));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mCells != null && mItemWidth > 0) {
            int i = ((int) event.getY() / mItemHeight) * 7 + Math.min(6, (int) event.getX() / mItemWidth);
            if (i >= 0 && i < mCells.size()) {
                performClick();
                mDelegate.select(mCells.get(i), true);
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
