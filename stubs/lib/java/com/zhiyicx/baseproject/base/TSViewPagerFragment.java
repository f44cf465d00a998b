// Stand-in for the zhiyicx framework's TSViewPagerFragment (not served by any registry): the fragments of
// initFragments() as pages of a ViewPager, with the titles of initTitles() as tabs.
package com.zhiyicx.baseproject.base;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zhiyicx.baseproject.R;

import java.util.List;

public abstract class TSViewPagerFragment<P> extends TSFragment<P> {
    protected TabSelectView mTsvToolbar;
    protected ViewPager mVpFragment;
    protected List<Fragment> mFragmentList;
    protected TSViewPagerAdapter mTsvpAdapter;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    protected abstract List<String> initTitles();

    protected abstract List<Fragment> initFragments();

    @Override
    protected void initView(View rootView) {
        mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar);
        mVpFragment = rootView.findViewById(R.id.vp_fragment);
        List<String> titles = initTitles();
        mFragmentList = initFragments();
        mTsvpAdapter = new TSViewPagerAdapter(getChildFragmentManager());
        mTsvpAdapter.bindData(mFragmentList, titles);
        mVpFragment.setOffscreenPageLimit(Math.max(1, mFragmentList.size() - 1));
        mVpFragment.setAdapter(mTsvpAdapter);
        if (mTsvToolbar != null) mTsvToolbar.initTabView(mVpFragment, titles);
    }
}
