/*
 * Shows the current user's cached avatar and lets them pick one photo to replace it. The picker
 * reports back through onActivityResult, then getPhotoSuccess, which hands the photo path to the
 * presenter. The presenter reports progress through setUpLoadHeadIconState, and on status 1 the
 * preview is reloaded from the cache.
 */
package com.torraren.smart.modules.personal_center.portrait;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.zhiyicx.baseproject.impl.photoselector.ImageBean;
import com.zhiyicx.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.zhiyicx.baseproject.impl.photoselector.PhotoSeletorImplModule;

import java.util.List;

import butterknife.BindView;

/**
 * Shows my avatar; "change" picks a picture, uploads it and sets it on my profile.
 */
public class HeadPortraitViewFragment extends TSFragment<HeadPortraitViewContract.Presenter> implements HeadPortraitViewContract.View,
        PhotoSelectorImpl.IPhotoBackListener {
    @BindView(R.id.iv_portrait_preview)
    ImageView mIvPortraitPreview;
    @BindView(R.id.btn_change_portrait)
    Button mBtnChangePortrait;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    private PhotoSelectorImpl mPhotoSelector;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_head_portrait_view;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mPhotoSelector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 1)).build()
                .photoSelectorImpl();
        // Asks the selector for one photo. Its answer comes through onActivityResult, then
        // getPhotoSuccess or getPhotoFailure.
        mBtnChangePortrait.setOnClickListener(v -> mPhotoSelector.getPhotoListFromSelector(1, null));
        mBtnCancel.setOnClickListener(v -> mActivity.finish());
    }

    @Override
    protected void initData() {
        showAvatar();
    }

    private void showAvatar() {
        // Read from the local cache by the current user id, with no network request.
        UserInfoBean user = mPresenter.getCurrentUser(AppApplication.getMyUserIdWithdefault());
        // If there is no cached user or no URL, the preview is left as it is.
        if (user != null && user.getAvatar_url() != null) {
            Glide.with(this).load(user.getAvatar_url()).into(mIvPortraitPreview);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the selector can turn the picker's result into getPhotoSuccess or
        // getPhotoFailure.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Only the first photo is used. An empty list does nothing.
        if (!photoList.isEmpty()) {
            mPresenter.changeUserHeadIcon(photoList.get(0).getImgUrl());
        }
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    @Override
    public void setUpLoadHeadIconState(int status, int progress) {
        // Status 0 means running and disables the button. Statuses 1 and -1 enable it again.
        mBtnChangePortrait.setEnabled(status != 0);
        if (status == 1) {
            showSnackSuccessMessage(getString(R.string.change_success));
            // Reloads so the preview shows the new avatar.
            showAvatar();
        }
    }
}
