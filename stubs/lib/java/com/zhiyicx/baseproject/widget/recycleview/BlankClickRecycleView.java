// Stand-in for the zhiyicx framework's BlankClickRecycleView (not served by any registry): a RecyclerView that reports
// taps on its blank area (no item under the finger).
package com.zhiyicx.baseproject.widget.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BlankClickRecycleView extends RecyclerView {

    public interface BlankClickListener {
        void onBlickClick();
    }

    private BlankClickListener mBlankListener;

    public BlankClickRecycleView(Context context) {
        super(context);
    }

    public BlankClickRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlankListener(BlankClickListener listener) {
        mBlankListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && mBlankListener != null && findChildViewUnder(e.getX(), e.getY()) == null) {
            mBlankListener.onBlickClick();
        }
        return super.onTouchEvent(e);
    }
}
