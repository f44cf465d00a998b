// Stand-in for the zhiyicx framework's tab toolbar of TSViewPagerFragment (not served by any registry): an optional
// back image, a row of tab titles bound to a ViewPager, the adapter's indicator under them, and a divider.
package com.zhiyicx.baseproject.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhiyicx.baseproject.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class TabSelectView extends LinearLayout {
    private final ImageView mLeftImage;
    private final LinearLayout mTabs;
    private final LinearLayout mIndicatorContainer;
    private final View mDivider;
    private final List<View> mTitleViews = new ArrayList<>();
    private IPagerIndicator mIndicator;

    public TabSelectView(Context context) {
        this(context, null);
    }

    public TabSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        mLeftImage = new ImageView(context);
        mLeftImage.setImageResource(R.drawable.ic_toolbar_back);
        mLeftImage.setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed();
        });
        row.addView(mLeftImage);
        mTabs = new LinearLayout(context);
        row.addView(mTabs, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mIndicatorContainer = new LinearLayout(context);
        addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mDivider = new View(context);
        mDivider.setBackgroundColor(Color.LTGRAY);
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    /** 0 hides the left image. */
    public void setLeftImg(int resId) {
        mLeftImage.setVisibility(resId == 0 ? GONE : VISIBLE);
        if (resId != 0) mLeftImage.setImageResource(resId);
    }

    public void showDivider(boolean show) {
        mDivider.setVisibility(show ? VISIBLE : GONE);
    }

    /** Plain text tabs. */
    public void initTabView(ViewPager viewPager, List<String> titles) {
        initTabView(viewPager, titles, null);
    }

    /** Tabs from the adapter's title views (plain text tabs without an adapter), kept in step with the pager. */
    public void initTabView(ViewPager viewPager, List<String> titles, CommonNavigatorAdapter adapter) {
        mTabs.removeAllViews();
        mTitleViews.clear();
        mIndicatorContainer.removeAllViews();
        int count = adapter != null ? adapter.getCount() : titles.size();
        for (int i = 0; i < count; i++) {
            View title;
            if (adapter != null) {
                title = (View) adapter.getTitleView(getContext(), i);
            } else {
                TextView text = new TextView(getContext());
                text.setText(titles.get(i));
                text.setGravity(Gravity.CENTER);
                final int index = i;
                text.setOnClickListener(v -> viewPager.setCurrentItem(index));
                title = text;
            }
            mTitleViews.add(title);
            mTabs.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        mIndicator = adapter != null ? adapter.getIndicator(getContext()) : null;
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (3 * getResources().getDisplayMetrics().density)));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        mTabs.post(() -> {
            if (mIndicator == null) return;
            List<Rect> bounds = new ArrayList<>();
            for (View v : mTitleViews) bounds.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
            mIndicator.onPositionDataProvide(bounds);
            mIndicator.onPageSelected(viewPager.getCurrentItem());
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < mTitleViews.size(); i++) {
            View v = mTitleViews.get(i);
            if (v instanceof IPagerTitleView) {
                if (i == position) ((IPagerTitleView) v).onSelected(i, mTitleViews.size());
                else ((IPagerTitleView) v).onDeselected(i, mTitleViews.size());
            } else {
                v.setSelected(i == position);
            }
        }
        if (mIndicator != null) mIndicator.onPageSelected(position);
    }
}
