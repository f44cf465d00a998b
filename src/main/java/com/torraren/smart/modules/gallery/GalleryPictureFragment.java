/*
 * Shows one picture of the viewer. newInstance stores the ImageBean in the arguments, and
 * getCurrentImageBean reads it back on each call. initView injects the presenter, wires the taps
 * and asks the presenter to check the picture. reLoadImage, part of the view contract, is also run
 * by the original-photo text.
 */
package com.torraren.smart.modules.gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.impl.photoselector.ImageBean;

import javax.inject.Inject;

/**
 * One picture: shown as soon as it is there; "view original" when the original is not cached yet; a tap closes.
 */
public class GalleryPictureFragment extends TSFragment<GalleryConstract.Presenter> implements GalleryConstract.View {
    private static final String ARG_IMAGE = "image";

    FrameLayout mFlImageContaienr;
    FrameLayout mFlGalleryPhoto;
    ImageView mIvOriginPager;
    ImageView mIvPager;
    ImageView mPbProgressImage;
    TextView mTvOriginPhoto;
    TextView mTvToPay;
    TextView mTvToVip;
    LinearLayout mLlToll;
    ImageView mIvGifControl;

    @Inject
    GalleryPresenter mGalleryPresenter;

    public static GalleryPictureFragment newInstance(ImageBean image) {
        GalleryPictureFragment fragment = new GalleryPictureFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE, image);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_gallery_picture;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // The presenter is injected here, with this fragment as its view, rather than by the
        // activity. This must happen before checkNote at the end of this method.
        DaggerGalleryComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .galleryPresenterModule(new GalleryPresenterModule(this))
                .build()
                .inject(this);
        // A tap on either the normal or the original image closes the whole gallery, not just this
        // page.
        mIvPager.setOnClickListener(v -> mActivity.finish());
        mIvOriginPager.setOnClickListener(v -> mActivity.finish());
        mTvOriginPhoto.setOnClickListener(v -> reLoadImage(false));
        // The original-photo text is hidden when GlideCahceUtil reports a cache entry for the url,
        // and shown otherwise.
        boolean cached = GlideCahceUtil.hasCache(getContext(), getCurrentImageBean().getImgUrl());
        mTvOriginPhoto.setVisibility(cached ? View.GONE : View.VISIBLE);
        mGalleryPresenter.checkNote(0);
    }

    void onViewClicked(View view) {
        // The pay and VIP buttons make the same payNote call, with null and zero values.
        if (view.getId() == R.id.tv_to_pay || view.getId() == R.id.tv_to_vip) {
            mGalleryPresenter.payNote(null, 0, 0, false, null);
        }
    }

    @Override
    public ImageBean getCurrentImageBean() {
        return getArguments().getParcelable(ARG_IMAGE);
    }

    @Override
    public void reLoadImage(boolean pay) {
        // A null image view means the views are not bound, and the call then does nothing.
        if (mIvPager == null) return;
        mLlToll.setVisibility(View.GONE);
        mPbProgressImage.setVisibility(View.GONE);
        // Hides the toll bar and the progress image before loading, so neither covers the picture.
        Glide.with(this).load(getCurrentImageBean().getImgUrl()).into(mIvPager);
    }
}
