// Stand-in for com.mcxtzhang.indexlib (not served by any registry): a strip of initials; touching one scrolls the list to its group.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike the library's IndexBar, this stub shows no pressed background or hint text while touched
 * and has no index-pressed listener.
 */
public class IndexBar extends View {
    private static final List<String> ALL = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", IndexBarDataHelper.OTHER);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final IndexBarDataHelper mDataHelper = new IndexBarDataHelper();
    private boolean mNeedRealIndex;
    private List<String> mIndexes = ALL;
    private List<? extends BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xFF666666);
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** True: show only the initials present in the data; false: always A-Z and #. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        mNeedRealIndex = needRealIndex;
        updateIndexes();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBarDataHelper getDataHelper() {
        return mDataHelper;
    }

    /** The rows of the list, already sorted with getDataHelper(). */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        mSourceDatas = datas == null ? new ArrayList<BaseIndexPinyinBean>() : datas;
        updateIndexes();
        return this;
    }

    private void updateIndexes() {
        if (!mNeedRealIndex) {
            mIndexes = ALL;
        } else {
            List<String> real = new ArrayList<>();
            for (BaseIndexPinyinBean b : mSourceDatas) {
                String tag = b.getBaseIndexTag();
                if (tag != null && !real.contains(tag)) real.add(tag);
            }
            mIndexes = real;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexes.isEmpty()) return;
        float h = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexes.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexes.size(); i++) {
            float cy = getPaddingTop() + h * i + h / 2;
            canvas.drawText(mIndexes.get(i), getWidth() / 2f, cy - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || mIndexes.isEmpty()) return true;
        float h = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexes.size();
        int i = Math.max(0, Math.min(mIndexes.size() - 1, (int) ((event.getY() - getPaddingTop()) / h)));
        String tag = mIndexes.get(i);
        for (int pos = 0; pos < mSourceDatas.size(); pos++) {
            if (tag.equals(mSourceDatas.get(pos).getBaseIndexTag())) {
                if (mLayoutManager != null) mLayoutManager.scrollToPositionWithOffset(pos, 0);
                break;
            }
        }
        return true;
    }
}
