/*
 * Displays one image. Its path is kept in the fragment arguments under ARG_PATH, so the pager can
 * recreate the page with the same path. The image is loaded with Glide into a view with no
 * toolbar.
 */
package com.torraren.smart.modules.photopicker;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torraren.smart.R;
import com.zhiyicx.baseproject.base.TSFragment;

/**
 * One photo of PhotoViewFragment.
 */
public class PhotoViewPictureFragment extends TSFragment {
    private static final String ARG_PATH = "path";

    ImageView ivAnimation;

    public static PhotoViewPictureFragment newInstance(String path) {
        PhotoViewPictureFragment fragment = new PhotoViewPictureFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_photo_view_picture;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(getArguments().getString(ARG_PATH)).into(ivAnimation);
    }
}
