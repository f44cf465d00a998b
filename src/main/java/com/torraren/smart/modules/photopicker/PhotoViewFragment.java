/*
 * Shows the passed photo paths in a ViewPager, one PhotoViewPictureFragment per page, and keeps a
 * separate mSelected list that starts with the same paths. The checkbox shows whether the current
 * page's path is in mSelected and edits that list on click. mPhotos itself never changes, so
 * unticked photos can still be paged to and ticked again. Complete returns mSelected, in which
 * re-ticked paths move to the end.
 */
package com.torraren.smart.modules.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.impl.photoselector.PhotoSelectorImpl;

import java.util.ArrayList;

/**
 * Pages through the photos (argument EXTRA_SELECTED_PHOTOS), each can be unticked; complete answers the ticked ones.
 */
public class PhotoViewFragment extends TSFragment {
    ViewPager mViewPager;
    CheckBox mRbSelectPhoto;
    TextView mBtComplete;
    LinearLayout mActivityPhotoView;
    RelativeLayout mRlBottomContainer;

    /**
     * Pages shown; replaced by the argument list when one is present, otherwise it stays empty.
     */
    private ArrayList<String> mPhotos = new ArrayList<>();
    /**
     * Paths still ticked; it starts with the same contents as mPhotos.
     */
    private final ArrayList<String> mSelected = new ArrayList<>();

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_photo_view;
    }

    @Override
    protected void initView(View rootView) {
        if (getArguments() != null && getArguments().getStringArrayList(PhotoSelectorImpl.EXTRA_SELECTED_PHOTOS) != null) {
            mPhotos = getArguments().getStringArrayList(PhotoSelectorImpl.EXTRA_SELECTED_PHOTOS);
        }
        mSelected.addAll(mPhotos);
        // FragmentStatePagerAdapter keeps only the pages near the current one alive, so a long
        // selection does not keep every image fragment in memory.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return PhotoViewPictureFragment.newInstance(mPhotos.get(position));
            }

            @Override
            public int getCount() {
                return mPhotos.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Changing pages only syncs the checkbox; it never changes mSelected.
                mRbSelectPhoto.setChecked(mSelected.contains(mPhotos.get(position)));
            }
        });
        // The first page starts ticked because mSelected equals mPhotos at this point; with no
        // photos the box starts unchecked.
        mRbSelectPhoto.setChecked(!mPhotos.isEmpty());
        mRbSelectPhoto.setOnClickListener(v -> {
            // Guards the empty pager, where getCurrentItem() has no path to index.
            if (mPhotos.isEmpty()) return;
            String path = mPhotos.get(mViewPager.getCurrentItem());
            if (mRbSelectPhoto.isChecked()) {
                // Re-ticking appends a path only if it is absent, so no path appears twice.
                if (!mSelected.contains(path)) mSelected.add(path);
            } else {
                mSelected.remove(path);
            }
        });
    }

    void onClick(View view) {
        // Returns mSelected even when it is empty; in that case PhotoAlbumDetailsFragment stays
        // open.
        mActivity.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoSelectorImpl.EXTRA_RESULT_PHOTOS, mSelected));
        mActivity.finish();
    }
}
