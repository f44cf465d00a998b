/*
 * Shows the signed-in user's card and QR code, and lets the user share the code. initData asks the
 * presenter to build the code. The presenter then calls setUserInfo, once from the cache when a
 * cached user exists and again with the server's answer, and calls setMyCode when the bitmap is
 * ready. The bitmap kept in mCode is what the right toolbar button hands back to the presenter, so
 * sharing does nothing until a code has arrived.
 */
package com.torraren.smart.modules.home.mine.mycode;

import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.utils.ImageUtils;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.EmptyView;
import com.zhiyicx.baseproject.widget.UserAvatarView;

import butterknife.BindView;

/**
 * My card (avatar, name, counters) with my QR code; the toolbar's right button shares it.
 */
public class MyCodeFragment extends TSFragment<MyCodeContract.Presenter> implements MyCodeContract.View {
    @BindView(R.id.layout_user)
    View mUserLayout;
    @BindView(R.id.iv_user_code)
    ImageView mIvUserCode;
    @BindView(R.id.user_avatar)
    UserAvatarView mUserAvatar;
    @BindView(R.id.tv_user_name)
    AppCompatTextView mTvUserName;
    @BindView(R.id.tv_user_domain)
    AppCompatTextView mUserDomainText;
    @BindView(R.id.iv_sex)
    ImageView mSexImg;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.tv_feed_count)
    TextView mFeedTv;
    @BindView(R.id.tv_fans_count)
    TextView mFansTv;
    @BindView(R.id.tv_be_liked_count)
    TextView mBeLikeTv;

    /**
     * Null until setMyCode runs; setRightClick checks it, so a tap on share before the code exists
     * is ignored.
     */
    private Bitmap mCode;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_my_code;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.my_qr_code);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.share);
    }

    @Override
    protected void setRightClick() {
        if (mCode != null) {
            mPresenter.shareMyQrCode(mCode);
        }
    }

    @Override
    protected void initData() {
        mPresenter.createUserCode();
    }

    @Override
    public void setMyCode(Bitmap bitmap) {
        mCode = bitmap;
        mIvUserCode.setImageBitmap(bitmap);
        // The empty placeholder goes away only when a code arrives; when the presenter reports a
        // failure instead, this method is not called and the placeholder stays.
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {
        mTvUserName.setText(userInfoBean.getName());
        // The domain is the format argument of the user_domain string resource.
        mUserDomainText.setText(getString(R.string.user_domain, userInfoBean.getDomain()));
        ImageUtils.loadCircleUserHeadPic(userInfoBean, mUserAvatar);
        // When extra is null the feed, fan and like views keep whatever text they had, such as
        // counts from an earlier call.
        if (userInfoBean.getExtra() != null) {
            mFeedTv.setText(String.valueOf(userInfoBean.getExtra().getFeeds_count()));
            mFansTv.setText(String.valueOf(userInfoBean.getExtra().getFansCount()));
            mBeLikeTv.setText(String.valueOf(userInfoBean.getExtra().getLikes_count()));
        }
    }
}
