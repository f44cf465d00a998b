/*
 * Scans QR codes with the camera, or from a picture, and opens the homepage of the user the code
 * names. The camera starts in onResume once the camera permission is granted, and it stops in
 * onPause. A code found by the camera goes straight to decode. A picture goes to the presenter's
 * decodeQRCode, and decode is also the view callback for that result. decode reads a numeric uid
 * query parameter and either opens that user's homepage and finishes the activity, or shows an
 * error and resumes spotting. The presenter also supplies my own code's bitmap through setCodeUrl.
 */
package com.torraren.smart.modules.home.mine.scan;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.homepage.HomepageActivity;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.zhiyicx.baseproject.impl.photoselector.ImageBean;
import com.zhiyicx.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.zhiyicx.baseproject.impl.photoselector.PhotoSeletorImplModule;

import java.util.List;

import butterknife.BindView;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * The camera scanner with my own code below it; the toolbar's right button decodes a picture. A
 * user's code (a link carrying "uid") opens that user's homepage.
 */
public class ScanCodeFragment extends TSFragment<ScanCodeContract.Presenter> implements ScanCodeContract.View,
        QRCodeView.Delegate, PhotoSelectorImpl.IPhotoBackListener {
    @BindView(R.id.zx_scan)
    ZXingView mZxScan;
    @BindView(R.id.iv_light)
    AppCompatImageView mIvLight;
    @BindView(R.id.iv_code)
    ImageView mCodeImg;

    /**
     * Built in initView; the album button and onActivityResult both use it, so they rely on
     * initView having run.
     */
    private PhotoSelectorImpl mPhotoSelector;
    /**
     * Flashlight state, cleared in onPause together with the icon so that each resume starts with
     * the light shown as off.
     */
    private boolean mIsOpenLight;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_scan_code;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.scan_code);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.album);
    }

    @Override
    protected void setRightClick() {
        // Asks for a single picture; the result comes back through onActivityResult to
        // getPhotoSuccess or getPhotoFailure.
        mPhotoSelector.getPhotoListFromSelector(1, null);
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        mZxScan.setDelegate(this);
        // This fragment is passed both as the host and as the listener that receives the picked
        // photos.
        mPhotoSelector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 0)).build()
                .photoSelectorImpl();
    }

    @Override
    protected void initData() {
        // The presenter builds my own code picture and returns it through setCodeUrl.
        mPresenter.createUserCodePic();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission is requested on every resume because onPause stops the camera; spotting
        // restarts only when the permission is granted.
        mRxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                mZxScan.startSpotAndShowRect();
            } else {
                showSnackErrorMessage(getString(R.string.camera_permission));
            }
        });
    }

    @Override
    public void onPause() {
        // Spotting and the camera are stopped before the base pause runs, and the light flag is
        // reset to match the camera being off.
        mZxScan.stopSpotAndHiddenRect();
        mZxScan.stopCamera();
        mIsOpenLight = false;
        mIvLight.setSelected(false);
        super.onPause();
    }

    /**
     * Flips the flashlight and mirrors the new state in the icon's selected look.
     */
    public void onClick(View view) {
        if (mIsOpenLight) {
            mZxScan.closeFlashlight();
        } else {
            mZxScan.openFlashlight();
        }
        mIsOpenLight = !mIsOpenLight;
        mIvLight.setSelected(mIsOpenLight);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result is what lets the photo selector deliver the picked picture to
        // getPhotoSuccess.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // An empty pick does nothing; otherwise only the first picture's path is decoded.
        if (!photoList.isEmpty()) {
            mPresenter.decodeQRCode(photoList.get(0).getImgUrl());
        }
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    @Override
    public void setCodeUrl(Bitmap bitmap) {
        mCodeImg.setImageBitmap(bitmap);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Spotting stops so the same code is not reported again while decode runs; decode starts
        // it again on failure.
        mZxScan.stopSpotAndHiddenRect();
        decode(result);
    }

    @Override
    public void decode(String decodeResult) {
        // Example: a result whose query is uid=42 gives value "42" and uid 42, which opens that
        // user's homepage. A result with no uid parameter, or with uid=abc, leaves uid null and
        // ends in the failure branch.
        Long uid = null;
        try {
            // The catch covers Uri.getQueryParameter throwing UnsupportedOperationException on a
            // non-hierarchical URI (for example one beginning with mailto:), and Long.valueOf
            // throwing NumberFormatException on a non-numeric uid.
            String value = TextUtils.isEmpty(decodeResult) ? null : Uri.parse(decodeResult).getQueryParameter("uid");
            uid = value == null ? null : Long.valueOf(value);
        } catch (RuntimeException ignored) {
            // not a user's code
        }
        if (uid == null) {
            showSnackErrorMessage(getString(R.string.qr_scan_failed_alert));
            // Spotting restarts only while the fragment is resumed; otherwise the next onResume
            // starts it.
            if (isResumed()) {
                mZxScan.startSpotAndShowRect();
            }
            return;
        }
        // The homepage loads the rest of the user from the id.
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(uid);
        HomepageActivity.startToHomepage(mActivity, user);
        // The scanner is finished, so going back from the homepage does not return to it.
        mActivity.finish();
    }

    /**
     * Brightness changes are ignored; the light changes only through onClick.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showSnackErrorMessage(getString(R.string.camera_permission));
    }
}
