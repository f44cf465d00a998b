// Stand-in for com.mcxtzhang.indexlib (not served by any registry): draws a group header above each group's first row and pins the current one at the top.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTitleHeight;
    private final int mPaddingLeft;
    private List<? extends ISuspensionInterface> mDatas;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        float d = context.getResources().getDisplayMetrics().density;
        mDatas = datas;
        mTitleHeight = (int) (30 * d);
        mPaddingLeft = (int) (16 * d);
        mBgPaint.setColor(0xFFF2F2F2);
        mTextPaint.setColor(0xFF999999);
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        return this;
    }

    /** True when the row at {@code pos} starts a group that shows a header. */
    private boolean startsGroup(int pos) {
        if (mDatas == null || pos < 0 || pos >= mDatas.size()) return false;
        ISuspensionInterface bean = mDatas.get(pos);
        if (!bean.isShowSuspension() || bean.getSuspensionTag() == null) return false;
        return pos == 0 || !bean.getSuspensionTag().equals(mDatas.get(pos - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, startsGroup(parent.getChildAdapterPosition(view)) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (startsGroup(pos)) {
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawTitle(c, parent, bottom - mTitleHeight, mDatas.get(pos).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0 || mDatas == null) return;
        int pos = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (pos < 0 || pos >= mDatas.size() || !mDatas.get(pos).isShowSuspension() || mDatas.get(pos).getSuspensionTag() == null) return;
        // The header stays fixed at the top in this stub, while the library's decoration pushes it
        // up as the next group's header scrolls into it.
        drawTitle(c, parent, parent.getPaddingTop(), mDatas.get(pos).getSuspensionTag());
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        c.drawText(tag, parent.getPaddingLeft() + mPaddingLeft, top + mTitleHeight / 2f - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
