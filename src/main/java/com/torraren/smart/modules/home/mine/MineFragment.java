/*
 * Shows the logged-in user's profile card plus three tips, and links each entry to its own screen.
 * In onCreate the fragment injects its presenter, and in initView it binds the views and starts
 * with every tip hidden. On each resume with a logged-in user, the presenter first pushes the
 * cached profile and then asks the server for the profile and the tip counts. The answers come
 * back through setUserInfo and the three tip setters. Those setters are safe to call before the
 * views exist, because they return early in that case.
 */
package com.torraren.smart.modules.home.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.edit_userinfo.UserInfoActivity;
import com.torraren.smart.modules.home.mine.friends.MyFriendsListActivity;
import com.torraren.smart.modules.home.mine.mycode.MyCodeActivity;
import com.torraren.smart.modules.home.mine.scan.ScanCodeActivity;
import com.torraren.smart.modules.personal_center.portrait.HeadPortraitViewActivity;
import com.torraren.smart.modules.pet.list.PetListActivity;
import com.torraren.smart.modules.settings.SettingsActivity;
import com.torraren.smart.utils.ImageUtils;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.UserAvatarView;

import javax.inject.Inject;

/**
 * The "Mine" tab: my profile, the new fans / friends / system tips, and the screens it leads to.
 */
public class MineFragment extends TSFragment<MineContract.Presenter> implements MineContract.View {

    /**
     * Filled by inject(this) in onCreate from the component built with this fragment as the view.
     */
    @Inject
    MinePresenter mMinePresenter;

    private UserAvatarView mAvatar;
    private TextView mTvName;
    private TextView mTvBio;
    private TextView mTvFansTip;
    private TextView mTvFriendsTip;
    private TextView mTvSystemTip;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, so the presenter is in place before initView and onResume use it.
        DaggerMinePresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .minePresenterModule(new MinePresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.my, "");
    }

    @Override
    protected int setLeftImg() {
        return 0;
    }

    @Override
    protected void initView(View rootView) {
        mAvatar = rootView.findViewById(R.id.iv_mine_avatar);
        mTvName = rootView.findViewById(R.id.tv_mine_name);
        mTvBio = rootView.findViewById(R.id.tv_mine_bio);
        mTvFansTip = rootView.findViewById(R.id.tv_mine_fans_tip);
        mTvFriendsTip = rootView.findViewById(R.id.tv_mine_friends_tip);
        mTvSystemTip = rootView.findViewById(R.id.tv_mine_system_tip);
        // Each entry simply opens an activity without extras through open().
        rootView.findViewById(R.id.ll_mine_user).setOnClickListener(v -> open(UserInfoActivity.class));
        mAvatar.setOnClickListener(v -> open(HeadPortraitViewActivity.class));
        rootView.findViewById(R.id.tv_mine_pets).setOnClickListener(v -> open(PetListActivity.class));
        rootView.findViewById(R.id.ll_mine_friends).setOnClickListener(v -> open(MyFriendsListActivity.class));
        rootView.findViewById(R.id.tv_mine_qrcode).setOnClickListener(v -> open(MyCodeActivity.class));
        rootView.findViewById(R.id.tv_mine_scan).setOnClickListener(v -> open(ScanCodeActivity.class));
        rootView.findViewById(R.id.tv_mine_settings).setOnClickListener(v -> open(SettingsActivity.class));
        // Every tip starts hidden, so nothing shows until updateUserNewMessage reports counts. For
        // example, setNewFollowTip(0) gives 0 > 0, which is false, so the view is GONE.
        setNewFollowTip(0);
        setNewFriendsTip(0);
        setNewSystemInfo(false);
    }

    private void open(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips every request when there is no presenter or the user is not logged in. Otherwise
        // the cached profile is shown at once, and the server profile replaces it when it arrives.
        if (mPresenter != null && mPresenter.isLogin()) {
            mPresenter.getUserInfoFromDB();
            mPresenter.updateUserInfo();
            mPresenter.updateUserNewMessage();
        }
    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {
        // Ignores a null user, and also ignores calls made before initView, while the views are
        // still null.
        if (userInfoBean == null || mTvName == null) {
            return;
        }
        mTvName.setText(userInfoBean.getName());
        // An empty or null bio shows the default introduction text instead of a blank line.
        mTvBio.setText(TextUtils.isEmpty(userInfoBean.getBio()) ? getString(R.string.intro_default) : userInfoBean.getBio());
        ImageUtils.loadCircleUserHeadPic(userInfoBean, mAvatar);
    }

    @Override
    public void setNewFollowTip(int tipCount) {
        // The text is formatted with the count even when hidden. For example, 3 shows the tip with
        // 3 and 0 hides it.
        showTip(mTvFansTip, tipCount > 0, getString(R.string.mine_new_fans_tip, tipCount));
    }

    @Override
    public void setNewFriendsTip(int tipCount) {
        // The friends tip shows only the bare number.
        showTip(mTvFriendsTip, tipCount > 0, String.valueOf(tipCount));
    }

    @Override
    public void setNewSystemInfo(boolean isHasTip) {
        // The system tip is a fixed text, and only its visibility depends on the flag.
        showTip(mTvSystemTip, isHasTip, getString(R.string.mine_new_system_tip));
    }

    /**
     * Returns when the view is null, which happens when a tip arrives before initView has bound
     * the views.
     */
    private void showTip(TextView tip, boolean show, String text) {
        if (tip == null) {
            return;
        }
        tip.setVisibility(show ? View.VISIBLE : View.GONE);
        // The text is set even when the tip is hidden, so it is already current when the tip is
        // next shown.
        tip.setText(text);
    }
}
