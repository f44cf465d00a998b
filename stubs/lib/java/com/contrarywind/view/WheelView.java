// Stand-in for com.contrarywind wheelview (not served by any registry): a vertical wheel of text items picked by dragging or tapping.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Lifting the finger here jumps the wheel straight to the nearest item and tells the listener at
 * once, whereas the contrarywind WheelView flings with inertia and eases into place before it
 * reports the selection.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private boolean mIsOptions;
    private int mCurrent;
    private float mPos; // scroll position in items; equals mCurrent at rest
    private float mDownY, mLastY;
    private boolean mMoved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        mItemHeight = (int) (36 * d);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextSize(18 * d);
        mCenterPaint.setColor(0xFF2A2A2A);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setTextSize(16 * d);
        mOuterPaint.setColor(0xFFA8A8A8);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        setCurrentItem(Math.max(0, Math.min(mCurrent, getItemsCount() - 1)));
    }

    public void setCurrentItem(int index) {
        mCurrent = index;
        mPos = index;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    /** Kept for the callers; the wheel draws the same either way. */
    public void setIsOptions(boolean isOptions) {
        mIsOptions = isOptions;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) return;
        float cy = getHeight() / 2f;
        canvas.drawLine(0, cy - mItemHeight / 2f, getWidth(), cy - mItemHeight / 2f, mOuterPaint);
        canvas.drawLine(0, cy + mItemHeight / 2f, getWidth(), cy + mItemHeight / 2f, mOuterPaint);
        int first = (int) Math.floor(mPos) - VISIBLE_ITEMS / 2 - 1;
        for (int k = first; k <= first + VISIBLE_ITEMS + 2; k++) {
            int index = mCyclic ? ((k % count) + count) % count : k;
            if (index < 0 || index >= count) continue;
            float y = cy + (k - mPos) * mItemHeight;
            Paint p = Math.abs(k - mPos) < 0.5f ? mCenterPaint : mOuterPaint;
            Paint.FontMetrics fm = p.getFontMetrics();
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        if (count == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mMoved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mPos -= (event.getY() - mLastY) / mItemHeight;
                mLastY = event.getY();
                if (Math.abs(event.getY() - mDownY) > mItemHeight / 4f) mMoved = true;
                if (!mCyclic) mPos = Math.max(0, Math.min(count - 1, mPos));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int k = mMoved ? Math.round(mPos) : Math.round(mPos + (event.getY() - getHeight() / 2f) / mItemHeight);
                if (!mCyclic) k = Math.max(0, Math.min(count - 1, k));
                setCurrentItem(((k % count) + count) % count);
                if (mListener != null) mListener.onItemSelected(mCurrent);
                break;
            default:
                break;
        }
        return true;
    }
}
