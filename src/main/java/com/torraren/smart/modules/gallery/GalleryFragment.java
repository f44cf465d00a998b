/*
 * Lays out the viewer's pages. It reads the ImageBean list and the start position from its
 * arguments. A state-saving pager adapter then builds one GalleryPictureFragment per picture, on
 * demand.
 */
package com.torraren.smart.modules.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.impl.photoselector.ImageBean;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipes through the pictures, one GalleryPictureFragment each.
 */
public class GalleryFragment extends TSFragment {
    ViewPager mVpPhotos;
    MagicIndicator mMiIndicator;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_gallery;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        List<ImageBean> images = getArguments().getParcelableArrayList(GalleryActivity.EXTRA_IMAGES);
        // A missing list becomes an empty one, giving a pager with no pages instead of a null
        // failure in getCount.
        List<ImageBean> list = images == null ? new ArrayList<>() : images;
        // The page indicator shows only with two or more pictures. With 0 or 1 picture it is
        // removed from the layout.
        mMiIndicator.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        mVpPhotos.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return GalleryPictureFragment.newInstance(list.get(position));
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        // This is set after the adapter because ViewPager ignores the call when there is no
        // adapter. It also clamps the value to the page range, so position 5 with 3 pictures shows
        // the third.
        mVpPhotos.setCurrentItem(getArguments().getInt(GalleryActivity.EXTRA_POSITION));
    }
}
