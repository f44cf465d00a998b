// Stand-in for the zhiyicx framework's TSFragment (not served by any registry): the body layout under an optional
// toolbar (title, left and right buttons set by the hooks below), status messages as toasts, a centre loading dialog,
// and RxPermissions for pages that ask for permissions.
package com.zhiyicx.baseproject.base;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhiyicx.baseproject.R;
import com.zhiyicx.common.base.BaseFragment;

public abstract class TSFragment<P> extends BaseFragment<P> {
    protected TextView mToolbarLeft;
    protected TextView mToolbarCenter;
    protected TextView mToolbarRight;
    /** The frame that holds the body; snack-style messages are anchored on it. */
    protected View mSnackRootView;
    protected RxPermissions mRxPermissions;
    /** The server's bootstrap settings, for pages that read them (set by the page). */
    protected SystemConfigBean mSystemConfigBean;
    private ProgressDialog mCenterLoadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (usePermisson()) mRxPermissions = new RxPermissions(getActivity());
    }

    @Override
    protected View getContentView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (setUseStatusView()) {
            View status = new View(getContext());
            status.setBackgroundResource(setToolBarBackgroud() != 0 ? setToolBarBackgroud() : android.R.color.white);
            root.addView(status, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
        }
        if (showToolbar()) {
            View toolbar = mLayoutInflater.inflate(getToolBarLayoutId(), root, false);
            root.addView(toolbar);
            initDefaultToolBar(toolbar);
            if (showToolBarDivider()) {
                View divider = new View(getContext());
                divider.setBackgroundColor(Color.LTGRAY);
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        FrameLayout body = new FrameLayout(getContext());
        mSnackRootView = body;
        body.addView(mLayoutInflater.inflate(getBodyLayoutId(), body, false));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    private int getStatusBarHeight() {
        Resources res = getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Finds the toolbar's views and fills them from the hooks; a custom toolbar layout may leave some out. */
    protected void initDefaultToolBar(View toolBarContainer) {
        mToolbarLeft = toolBarContainer.findViewById(R.id.tv_toolbar_left);
        mToolbarCenter = toolBarContainer.findViewById(R.id.tv_toolbar_center);
        mToolbarRight = toolBarContainer.findViewById(R.id.tv_toolbar_right);
        if (setToolBarBackgroud() != 0) toolBarContainer.setBackgroundResource(setToolBarBackgroud());
        if (mToolbarCenter != null) mToolbarCenter.setText(setCenterTitle());
        if (mToolbarLeft != null) {
            mToolbarLeft.setText(setLeftTitle());
            setToolBarLeftImage(setLeftImg());
            mToolbarLeft.setOnClickListener(v -> setLeftClick());
        }
        if (mToolbarRight != null) {
            mToolbarRight.setText(setRightTitle());
            setToolBarRightImage(setRightImg());
            mToolbarRight.setOnClickListener(v -> setRightClick());
        }
    }

    protected boolean showToolbar() {
        return true;
    }

    protected boolean showToolBarDivider() {
        return true;
    }

    protected int getToolBarLayoutId() {
        return R.layout.toolbar_custom;
    }

    /** A colour or drawable resource for the toolbar, 0 for the layout's own. */
    protected int setToolBarBackgroud() {
        return 0;
    }

    /** Whether the page draws under the status bar; this stand-in leaves the window as it is. */
    protected boolean setUseSatusbar() {
        return false;
    }

    /** Whether a status-bar-high strip goes above the toolbar. */
    protected boolean setUseStatusView() {
        return false;
    }

    protected String setCenterTitle() {
        return "";
    }

    protected String setLeftTitle() {
        return "";
    }

    protected String setRightTitle() {
        return "";
    }

    protected int setLeftImg() {
        return R.drawable.ic_toolbar_back;
    }

    protected int setRightImg() {
        return 0;
    }

    protected void setLeftClick() {
        if (mActivity != null) mActivity.onBackPressed();
    }

    protected void setRightClick() {
    }

    protected void setCenterText(String text) {
        if (mToolbarCenter != null) mToolbarCenter.setText(text);
    }

    protected void setToolBarLeftImage(int resId) {
        if (mToolbarLeft != null) mToolbarLeft.setCompoundDrawablesWithIntrinsicBounds(drawable(resId), null, null, null);
    }

    protected void setToolBarRightImage(int resId) {
        if (mToolbarRight != null) mToolbarRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable(resId), null);
    }

    private Drawable drawable(int resId) {
        return resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
    }

    protected int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    /** Pages that call mRxPermissions return true. */
    protected boolean usePermisson() {
        return false;
    }

    /** Pages that call showCenterLoading return true. */
    protected boolean needCenterLoadingDialog() {
        return false;
    }

    /** Same as needCenterLoadingDialog. */
    protected boolean setUseCenterLoading() {
        return false;
    }

    public void showCenterLoading(String message) {
        showCenterLoading(message, null);
    }

    /** With onCancel, back cancels the dialog and runs it. */
    public void showCenterLoading(String message, Runnable onCancel) {
        if (!(needCenterLoadingDialog() || setUseCenterLoading()) || mActivity == null || mActivity.isFinishing()) return;
        if (mCenterLoadingDialog == null) mCenterLoadingDialog = new ProgressDialog(mActivity);
        mCenterLoadingDialog.setCancelable(onCancel != null);
        mCenterLoadingDialog.setOnCancelListener(onCancel == null ? null : dialog -> onCancel.run());
        mCenterLoadingDialog.setMessage(message);
        mCenterLoadingDialog.show();
    }

    public void hideCenterLoading() {
        if (mCenterLoadingDialog != null && mCenterLoadingDialog.isShowing()) mCenterLoadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        showCenterLoading("");
    }

    @Override
    public void hideLoading() {
        hideCenterLoading();
    }

    @Override
    public void showLoginPop() {
        // The app's launcher decides where a guest goes: the login screen.
        startActivity(getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName()));
    }

    @Override
    public void showMessage(String message) {
        showShortToast(message);
    }

    @Override
    public void showSnackSuccessMessage(String message) {
        hideCenterLoading();
        showShortToast(message);
    }

    @Override
    public void showSnackErrorMessage(String message) {
        hideCenterLoading();
        showShortToast(message);
    }

    @Override
    public void showSnackLoadingMessage(String message) {
        showShortToast(message);
    }

    public void showShortToast(String message) {
        if (getContext() == null || TextUtils.isEmpty(message)) return;
        Toast.makeText(getContext().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        hideCenterLoading();
        super.onDestroyView();
    }
}
