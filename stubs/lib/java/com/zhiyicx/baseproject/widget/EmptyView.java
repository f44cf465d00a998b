// Stand-in for the zhiyicx framework's EmptyView (not served by any registry): an image with an optional tip, shown
// when a list has nothing.
package com.zhiyicx.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmptyView extends LinearLayout {
    private final ImageView mImage;
    private final TextView mTip;
    private boolean mNeedClickLoadState = true;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mImage = new ImageView(context);
        mTip = new TextView(context);
        mTip.setText("暂无内容");
        addView(mImage);
        addView(mTip);
    }

    public void setErrorImag(int resId) {
        mImage.setImageResource(resId);
    }

    public void setNeedTextTip(boolean need) {
        mTip.setVisibility(need ? VISIBLE : GONE);
    }

    public void setNeedClickLoadState(boolean need) {
        mNeedClickLoadState = need;
    }

    @Override
    public boolean performClick() {
        if (mNeedClickLoadState) {
            mTip.setText("加载中…");
        }
        return super.performClick();
    }
}
