/*
 * Scans QR codes with the ZXing view and accepts only codes whose URL-decoded text contains a
 * fixed tag-link prefix. For an accepted code, it returns the last path segment as the result and
 * finishes. Camera permission is requested on every onStart: a grant starts scanning, and a
 * permanent denial shows a popup that leads to the app's settings. onStop stops the camera and
 * resets the torch flag and icon together. The scan delegate is set in onPostCreate, after
 * ButterKnife has bound mZxScan in onCreate.
 */
package com.torraren.smart.modules.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.modules.base.BaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhiyicx.baseproject.widget.popwindow.ActionPopupWindow;
import com.zhiyicx.baseproject.widget.popwindow.PermissionPopupWindow;
import com.zhiyicx.common.utils.ConvertUtils;
import com.zhiyicx.common.utils.DeviceUtils;
import com.zhiyicx.common.utils.ToastUtils;

/**
 * @Describe 扫描二维码
 */
public class ScanQRCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(R.id.zx_scan)
    ZXingView mZxScan;

    @BindView(R.id.iv_light)
    AppCompatImageView mIvLight;

    /**
     * True while the flashlight is on; onClick flips it and onStop resets it to false.
     */
    private boolean mIsOpenLight;
    private ActionPopupWindow mActionPopupWindow;

    /**
     * Written by the permission callback in onStart and read at the end of onStart to decide
     * whether to start scanning there as well.
     */
    private boolean getCameraPermissonSuccess;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qrcode);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // mZxScan is non-null here only because ButterKnife.bind ran earlier in onCreate.
        mZxScan.setDelegate(this);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean b) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Scanning halts while a result is handled; every rejected or failing path calls startScan
        // to resume it.
        mZxScan.stopSpotAndHiddenRect();
        vibrate();
        try {
            // Decoding comes before the prefix check so that percent-encoded characters in the
            // link can still match.
            result = ConvertUtils.urldecode(result);
            // 只接受标签二维码，取链接最后一段作为标签 ID
            if (result.contains("https://tag.example/smart_tagid/")) {
                // Example: "a/b/123" splits into ["a","b","123"], giving tag ID "123".
                // String.split drops trailing empty strings, so "a/b/" yields "b".
                String[] tagIds = result.split("/");
                final String tagId = tagIds[tagIds.length - 1];
                // The caller reads the tag ID from the IntentExtra.DATA extra under RESULT_OK.
                setResult(Activity.RESULT_OK, new Intent().putExtra(IntentExtra.DATA, tagId));
                finish();
            } else {
                startScan();
                ToastUtils.showToast(getString(R.string.qr_scan_failed_alert));
            }
        } catch (Exception e) {
            // Any exception, such as a decoding failure, is handled like an unrecognised code:
            // scanning resumes and the same toast is shown.
            startScan();
            ToastUtils.showToast(getString(R.string.qr_scan_failed_alert));
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The request runs on each start, so permission is checked again after the user returns
        // from the settings screen.
        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // 已授予权限
                        getCameraPermissonSuccess = true;
                        startScan();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 拒绝授予权限，但你可以还要继续用因为 未勾选'不再提示'
                        getCameraPermissonSuccess = false;
                    } else {
                        // 拒绝授予权限，包括 “不再提示”
                        getCameraPermissonSuccess = false;
                        // The popup is built on the first permanent denial and reused after that.
                        initPermissionPopUpWindow();
                        mActionPopupWindow.show();
                    }
                });
        // Reflects whatever the callback has set by this point, or the value left from an earlier
        // start.
        if (!getCameraPermissonSuccess) {

            return;
        }
        startScan();
    }

    @Override
    public void onStop() {
        // The flag and icon are reset with the camera stop so that the next onClick turns the
        // torch on.
        mZxScan.stopCamera();
        mIsOpenLight = false;
        mIvLight.setImageResource(R.mipmap.ico_torch);
        super.onStop();
    }

    @OnClick(R.id.iv_light)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_light) {
            if (mIsOpenLight) {
                mIvLight.setImageResource(R.mipmap.ico_torch);
                mZxScan.closeFlashlight();
            } else {
                mIvLight.setImageResource(R.mipmap.ico_torch_on);
                mZxScan.openFlashlight();
            }
            // The flag flips after the torch action, so it always records the state that was just
            // requested.
            mIsOpenLight = !mIsOpenLight;
        }
    }

    private void initPermissionPopUpWindow() {
        // The early return means the builder runs at most once for each activity instance.
        if (mActionPopupWindow != null) {
            return;
        }
        mActionPopupWindow = PermissionPopupWindow.builder()
                .permissionName(getString(R.string.camera_permission))
                .with(this)
                .bottomStr(getString(R.string.cancel))
                .item1Str(getString(R.string.setting_permission_hint))
                .item2Str(getString(R.string.setting_permission))
                .item2ClickListener(() -> {
                    // Opens this app's detail settings page, where the user can grant the camera
                    // permission by hand.
                    DeviceUtils.openAppDetail(ScanQRCodeActivity.this.getApplicationContext());
                    mActionPopupWindow.hide();
                })
                .bottomClickListener(() -> mActionPopupWindow.hide())
                .isFocus(true)
                .isOutsideTouch(true)
                .backgroundAlpha(0.8f)
                .build();
    }

    private void startScan() {
        mZxScan.startSpotAndShowRect();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds to signal that a scan was read.
        vibrator.vibrate(200);
    }

    private void cancleVibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.cancel();
    }
}
