/*
 * Shows the splash text for GUIDE_DELAY_MS, then asks the presenter whether a login is saved. A
 * tap on the text asks at once. The presenter answers with goHome or goLogin, and each starts the
 * next activity and finishes this one.
 */
package com.torraren.smart.modules.guide;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.torraren.smart.R;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.modules.login.LoginActivity;
import com.youth.banner.Banner;
import com.zhiyicx.baseproject.base.TSFragment;

/**
 * Splash: shows the app name for a moment (a tap on the text skips), then lets the presenter decide.
 */
public class GuideFragment extends TSFragment<GuideContract.Presenter> implements GuideContract.View {
    /** How long the splash stays before the login check. */
    public static final long GUIDE_DELAY_MS = 1000;

    @BindView(R.id.guide_banner)
    Banner mGuideBanner;
    @BindView(R.id.guide_text)
    TextView mGuideText;

    /**
     * Set on the first check, so the timer and a tap cannot both send the user on.
     */
    private boolean mLeft;
    private final Runnable mCheck = this::checkLogin;

    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initData() {
        mGuideText.setText(R.string.guide_skip);
        mGuideText.setOnClickListener(v -> checkLogin());
        mGuideText.postDelayed(mCheck, GUIDE_DELAY_MS);
    }

    private void checkLogin() {
        // With no presenter yet the flag stays false, so a later tap can still trigger the check.
        if (mLeft || mPresenter == null) {
            return;
        }
        mLeft = true;
        mPresenter.checkLogin();
    }

    @Override
    public void goHome() {
        leaveTo(HomeActivity.class);
    }

    @Override
    public void goLogin() {
        leaveTo(LoginActivity.class);
    }

    private void leaveTo(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        if (mGuideText != null) {
            // Drops the pending timer so it cannot run checkLogin after the view is gone.
            mGuideText.removeCallbacks(mCheck);
        }
        super.onDestroyView();
    }
}
