// Stand-in for the zhiyicx framework's CustomLinearDecoration (not served by any registry): offsets plus a drawable
// divider drawn in each item's top offset.
package com.zhiyicx.common.utils.recycleviewdecoration;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CustomLinearDecoration extends LinearDecoration {
    private final Drawable mDivider;

    public CustomLinearDecoration(int left, int top, int right, int bottom, Drawable divider) {
        super(left, top, right, bottom);
        mDivider = divider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null || mTop == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            mDivider.setBounds(child.getLeft(), child.getTop() - mTop, child.getRight(), child.getTop());
            mDivider.draw(c);
        }
    }
}
