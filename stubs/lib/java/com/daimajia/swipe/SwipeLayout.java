// Stand-in for com.daimajia.swipe (not served by any registry): a row whose last child (surface) slides left to uncover its first child (bottom).
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum ShowMode { LayDown, PullOut }

    /**
     * This stub's listener has only two callbacks, whereas the library's SwipeListener also
     * reports start of opening, start of closing, updates while dragging and hand release.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private ShowMode mShowMode = ShowMode.PullOut;
    private boolean mSwipeEnabled = true;
    private boolean mOpen;
    private boolean mDragging;
    private float mDownX, mDownY;
    private int mStartOffset, mOffset;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
        applyOffset();
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        mListeners.remove(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    /**
     * The surface jumps straight to the open spot in this stub, whereas the library's open()
     * slides it there smoothly by default.
     */
    public void open() {
        setOffset(-bottomWidth());
        if (!mOpen) {
            mOpen = true;
            for (SwipeListener l : new ArrayList<>(mListeners)) l.onOpen(this);
        }
    }

    public void close() {
        setOffset(0);
        if (mOpen) {
            mOpen = false;
            for (SwipeListener l : new ArrayList<>(mListeners)) l.onClose(this);
        }
    }

    private View bottom() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View surface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int bottomWidth() {
        View b = bottom();
        return b == null ? 0 : b.getWidth();
    }

    private void setOffset(int offset) {
        mOffset = Math.max(-bottomWidth(), Math.min(0, offset));
        applyOffset();
    }

    private void applyOffset() {
        View s = surface(), b = bottom();
        if (s != null) s.setTranslationX(mOffset);
        if (b != null) {
            b.setTranslationX(mShowMode == ShowMode.PullOut ? b.getWidth() + mOffset : 0);
            b.setVisibility(mOffset == 0 ? INVISIBLE : VISIBLE); // a closed row's buttons take no taps
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View b = bottom();
        if (b != null) { // the bottom view sits at the right edge
            int r = right - left - getPaddingRight();
            b.layout(r - b.getMeasuredWidth(), b.getTop(), r, b.getBottom());
        }
        if (mOpen) mOffset = -bottomWidth();
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        if (mDragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setOffset(mStartOffset + (int) (ev.getX() - mDownX));
        }
        return mSwipeEnabled;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartOffset = mOffset;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
                if (!mDragging && mSwipeEnabled && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mOffset < -bottomWidth() / 2) open(); else close();
                }
                break;
            default:
                break;
        }
    }
}
