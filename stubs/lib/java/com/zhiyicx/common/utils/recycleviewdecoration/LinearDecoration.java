// Stand-in for the zhiyicx framework's LinearDecoration (not served by any registry): fixed offsets around each item.
package com.zhiyicx.common.utils.recycleviewdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearDecoration extends RecyclerView.ItemDecoration {
    protected final int mLeft, mTop, mRight, mBottom;
    private boolean mNeedLastDecoration = true;

    public LinearDecoration(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    public void setNeedLastDecoration(boolean needLastDecoration) {
        mNeedLastDecoration = needLastDecoration;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (!mNeedLastDecoration && position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
