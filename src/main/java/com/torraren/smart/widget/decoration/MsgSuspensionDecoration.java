/*
 * Draws a group header above each row whose status differs from the row before, reading statuses
 * from the same list the adapter shows. getItemOffsets reserves the title height above each group
 * start, and onDraw paints a background bar and the unread or read label into that space. Both
 * rely on isGroupStart, so the list must be ordered by status and kept in step with the adapter.
 */
package com.torraren.smart.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.MessageBean;

import java.util.List;

/**
 * Puts a group title ("unread" / "read") above the first row of each group of a message list that
 * is ordered unread (status 0) first.
 */
public class MsgSuspensionDecoration extends RecyclerView.ItemDecoration {
    private final List<MessageBean> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTitleHeight;
    private final int mBackground;
    private final int mTextColor;
    private final String mUnread;
    private final String mRead;

    public MsgSuspensionDecoration(Context context, List<MessageBean> datas) {
        mDatas = datas;
        // 30dp converted to pixels: on a screen of density 3 the header is 90px tall.
        mTitleHeight = (int) (30 * context.getResources().getDisplayMetrics().density);
        mBackground = 0xFFF5F5F5;
        mTextColor = ContextCompat.getColor(context, R.color.normal_for_assist_text);
        mUnread = context.getString(R.string.message_group_unread);
        mRead = context.getString(R.string.message_group_read);
    }

    public void setTitleFontSize(int px) {
        // Until this is called, the paint keeps its default text size.
        mPaint.setTextSize(px);
    }

    private boolean isGroupStart(int position) {
        // Positions out of range, such as -1 for a child with no adapter position, never start a
        // group. With statuses 0, 0, 1, 1, only positions 0 and 2 start a group.
        return position >= 0 && position < mDatas.size()
                && (position == 0 || mDatas.get(position).getStatus() != mDatas.get(position - 1).getStatus());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isGroupStart(parent.getChildAdapterPosition(view))) {
            outRect.set(0, mTitleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isGroupStart(position)) {
                continue;
            }
            int bottom = child.getTop();
            mPaint.setColor(mBackground);
            c.drawRect(parent.getPaddingLeft(), bottom - mTitleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, mPaint);
            mPaint.setColor(mTextColor);
            String title = mDatas.get(position).getStatus() == 0 ? mUnread : mRead;
            // The bar spans from the child's top minus the title height down to the child's top.
            // The baseline offset uses the text size so the text sits roughly centred in the bar,
            // and x is half the title height in from the left padding.
            c.drawText(title, parent.getPaddingLeft() + mTitleHeight / 2f, bottom - (mTitleHeight - mPaint.getTextSize()) / 2f, mPaint);
        }
    }
}
