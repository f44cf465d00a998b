/*
 * Profile screen for one user. The UserInfoBean passed in the arguments drives the toolbar, the
 * two tab titles and the two child pages. The header (avatar, name, domain, sex, counts and follow
 * button) is filled when the presenter answers initData's request through setHeaderInfo or
 * loadError. Whether the shown id equals AppApplication.getMyUserIdWithdefault() decides the
 * my/his/hers wording and whether the more menu, private letter icon and follow button appear.
 * Follow taps go through the presenter and come back through setFollowState, and like events from
 * the event bus rewrite the liked count.
 */
package com.torraren.smart.modules.homepage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.beans.report.ReportResourceBean;
import com.torraren.smart.modules.homepage.dynamic.HomepageDynamicFragment;
import com.torraren.smart.modules.homepage.pet.HomepagePetFragment;
import com.torraren.smart.modules.report.ReportActivity;
import com.torraren.smart.modules.report.ReportType;
import com.torraren.smart.utils.ImageUtils;
import com.torraren.smart.widget.dialog.DynamicMoreOptDialog;
import com.zhiyicx.baseproject.base.TSViewPagerFragment;
import com.zhiyicx.baseproject.widget.UserAvatarView;
import com.zhiyicx.common.utils.ConvertUtils;
import com.zhiyicx.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.simple.eventbus.Subscriber;

/**
 * @Describe 个人中心
 */
public class HomepageFragment extends TSViewPagerFragment<HomepageContract.Presenter> implements HomepageContract.View {

    /**
     * These three hold ids of integer resources, not sizes; each use reads the value with
     * getResources().getInteger and converts it from dp to pixels.
     */
    private static final int DEFAULT_TAB_LINE_HEGIHT = com.torraren.smart.R.integer.line_height;
    private static final int DEFAULT_TAB_PADDING = com.torraren.smart.R.integer.tab_padding;
    private static final int DEFAULT_TAB_MARGIN = com.torraren.smart.R.integer.tab_margin;

    @BindView(com.torraren.smart.R.id.iv_head_icon)
    UserAvatarView mUserAvatarView;
    @BindView(com.torraren.smart.R.id.tv_user_name)
    TextView mUserNameText;
    @BindView(com.torraren.smart.R.id.tv_domain)
    TextView mDomainText;
    @BindView(com.torraren.smart.R.id.iv_sex)
    ImageView mSexImg;
    @BindView(com.torraren.smart.R.id.ll_follow)
    View mFollowLayout;
    @BindView(com.torraren.smart.R.id.tv_follow)
    TextView mFollowText;
    @BindView(com.torraren.smart.R.id.iv_private_letter)
    ImageView mLetterImage;
    @BindView(com.torraren.smart.R.id.tv_feed_count)
    TextView mFeedCountText;
    @BindView(com.torraren.smart.R.id.tv_fans_count)
    TextView mFansCountText;
    @BindView(com.torraren.smart.R.id.tv_be_liked_count)
    TextView mBeLikedCountText;

    /**
     * The profile being shown: first read from the arguments, then replaced by each bean passed to
     * setFollowState.
     */
    private UserInfoBean mUserInfoBean;

    /**
     * One wrapper is appended each time the navigator adapter builds a tab title; initToolBar
     * empties the list before it creates that adapter.
     */
    List<BadgePagerTitleView> mBadgePagerTitleViews;

    /**
     * The bundle becomes the arguments and is also handed unchanged to both child pages; it should
     * carry a UserInfoBean under IntentExtra.DATA, since a bundle without one makes
     * initDefaultToolBar leave the screen.
     */
    public static HomepageFragment newInstance(Bundle bundle) {
        HomepageFragment fragment = new HomepageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(com.torraren.smart.R.string.homepage);
    }

    @Override
    protected int setRightImg() {
        // With no user id the host activity is finished and 0, meaning no icon, is returned;
        // otherwise the more icon shows only when the id differs from the current user's id.
        if (mUserInfoBean.getUser_id() == null){
            mActivity.finish();
            return 0;
        }
        return mUserInfoBean.getUser_id() == AppApplication.getMyUserIdWithdefault()
                ? 0 : com.torraren.smart.R.drawable.ic_more;
    }

    @Override
    protected void setRightClick() {
        // The dialog's single item opens the report screen for this user, as a ReportType.USER
        // resource built from the bean's id, name, avatar and bio.
        new DynamicMoreOptDialog.Builder(getActivity())
                .setItemStr2(getString(com.torraren.smart.R.string.dynamic_list_report_dynamic),
                        () -> ReportActivity.startReportActivity(mActivity, new ReportResourceBean(mUserInfoBean, mUserInfoBean.getUser_id().toString(), mUserInfoBean.getName(), mUserInfoBean.getAvatar_url(), mUserInfoBean.getBio(), ReportType.USER)))
                .build()
                .show();
    }

    @Override
    protected void initDefaultToolBar(View view) {
        // The bean is loaded here so it is in place before the base toolbar setup runs; with no
        // arguments the field is left as it was and setup still runs.
        if (getArguments() != null) {
            mUserInfoBean = (UserInfoBean) getArguments().getSerializable(IntentExtra.DATA);
            // A missing bean leaves the screen and skips the base toolbar setup.
            if (mUserInfoBean == null) {
                onBackPressedSupport();
                return;
            }
        }
        super.initDefaultToolBar(view);
    }

    @Override
    protected List<String> initTitles() {
        // The bean is read again from the arguments, so this does not depend on call order. On
        // one's own profile both titles use the R.string.my format. For another user, hers is used
        // when sex equals UserInfoBean.FEMALE and his otherwise, and the centre title is set the
        // same way. The order must match initFragments: dynamics first, pets second.
        if (getArguments() != null) {
            mUserInfoBean = (UserInfoBean) getArguments().getSerializable(IntentExtra.DATA);
            if (mUserInfoBean != null) {
                if (mUserInfoBean.getUser_id() == AppApplication.getMyUserIdWithdefault()) {
                    mToolbarCenter.setText(getString(com.torraren.smart.R.string.my_homepage));
                    return Arrays.asList(getString(com.torraren.smart.R.string.my, getString(com.torraren.smart.R.string.homepage_dynamic)),
                            getString(com.torraren.smart.R.string.my, getString(com.torraren.smart.R.string.homepage_pet_list)));
                } else {
                    mToolbarCenter.setText(getString(mUserInfoBean.getSex() == UserInfoBean.FEMALE ? com.torraren.smart.R.string.hers : com.torraren.smart.R.string.his, getString(com.torraren.smart.R.string.homepage_other)));
                    return Arrays.asList(getString(mUserInfoBean.getSex() == UserInfoBean.FEMALE ? com.torraren.smart.R.string.hers : com.torraren.smart.R.string.his, getString(com.torraren.smart.R.string.homepage_dynamic)),
                            getString(mUserInfoBean.getSex() == UserInfoBean.FEMALE ? com.torraren.smart.R.string.hers : com.torraren.smart.R.string.his, getString(com.torraren.smart.R.string.homepage_pet_list)));
                }
            }
        }
        return Arrays.asList(getString(com.torraren.smart.R.string.homepage_dynamic),
                getString(com.torraren.smart.R.string.homepage_pet_list));
    }

    @Override
    protected List<Fragment> initFragments() {
        // Both pages get the same arguments bundle, so each can read the shown user from it;
        // Arrays.asList gives a fixed-size list in tab order.
        HomepagePetFragment fragment = HomepagePetFragment.newInstance(getArguments());
        mFragmentList = Arrays.asList(
                HomepageDynamicFragment.newInstance(getArguments()),
                fragment);
        return mFragmentList;
    }

    @Override
    protected void initView(View rootView) {
        // The base setup runs first, so the bound views, toolbar and pager exist before they are
        // changed below.
        super.initView(rootView);
        if (mUserInfoBean.getUser_id() == AppApplication.getMyUserIdWithdefault()) {
            mLetterImage.setVisibility(View.GONE);
        }
        initToolBar();
        initListener();
    }

    private void initToolBar() {
        mTsvToolbar.setLeftImg(0);
        mTsvToolbar.showDivider(false);
        mTsvToolbar.setBackgroundResource(android.R.color.white);
        // Emptied first because getTitleView appends one wrapper for each tab it builds.
        mBadgePagerTitleViews = new ArrayList<>();
        // initTitles is called once for the adapter and once for the tab view; both calls read the
        // same arguments, so the two lists match.
        CommonNavigatorAdapter commonNavigatorAdapter = getCommonNavigatorAdapter(initTitles());
        mTsvToolbar.initTabView(mVpFragment, initTitles(), commonNavigatorAdapter);
    }

    @Override
    protected void initData() {
        if (mUserInfoBean != null) {
            mPresenter.getCurrentUserInfo(mUserInfoBean.getUser_id());
        }
    }

    @Override
    public void setHeaderInfo(UserInfoBean userInfoBean) {
        ImageUtils.loadCircleUserHeadPic(userInfoBean, mUserAvatarView);
        mUserNameText.setText(userInfoBean.getName());
        mDomainText.setText(getString(com.torraren.smart.R.string.user_domain, userInfoBean.getDomain()));
        // There is no follow button on one's own profile; on another profile it is drawn from the
        // fresh bean, which setFollowState also stores.
        if (userInfoBean.getUser_id() == AppApplication.getMyUserIdWithdefault()) {
            mFollowLayout.setVisibility(View.GONE);
        } else {
            mFollowLayout.setVisibility(View.VISIBLE);
            setFollowState(userInfoBean);
        }
        // Any sex value other than UserInfoBean.MALE gets the female icon.
        mSexImg.setImageResource(userInfoBean.getSex() == UserInfoBean.MALE ? com.torraren.smart.R.drawable.ic_sex_male : com.torraren.smart.R.drawable.ic_sex_female);
        // Feed and fan counts go through ConvertUtils.numberConvert; the liked count is shown as
        // plain decimal text.
        String feedCount = String.valueOf(userInfoBean.getExtra().getFeeds_count());
        mFeedCountText.setText(ConvertUtils.numberConvert(Integer.parseInt(feedCount)));
        String fansCount = String.valueOf(userInfoBean.getExtra().getFansCount());
        mFansCountText.setText(ConvertUtils.numberConvert(Integer.parseInt(fansCount)));
        String likesCount = String.valueOf(userInfoBean.getExtra().getLikes_count());
        mBeLikedCountText.setText(likesCount);
    }

    @Override
    public void setFollowState(UserInfoBean userInfoBean) {
        // The bean is stored first, so later follow taps, reports and like updates use the latest
        // one.
        mUserInfoBean = userInfoBean;
        setUserFollowState(userInfoBean);
    }

    /**
     * Errors from the presenter, including a null result, leave the screen unchanged.
     */
    @Override
    public void loadError(String error) {
    }

    @NonNull
    private CommonNavigatorAdapter getCommonNavigatorAdapter(List<String> list) {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.tab_text_normal_color));
                // Horizontal padding comes from the tab margin resource, in dp converted to
                // pixels, and is applied to both sides.
                int padding = UIUtil.dip2px(context, getContext().getResources().getInteger(DEFAULT_TAB_MARGIN));
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.tab_text_selector_color));
                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // A tap selects the page with the same index, so the title order and the fragment
                // order must agree.
                simplePagerTitleView.setOnClickListener(view -> mVpFragment.setCurrentItem(index));
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // Badges are not removed automatically when their tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false);
                mBadgePagerTitleViews.add(badgePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line spans the title's content width. It is offset by the tab padding
                // resource and is as tall as the line height resource, both given in dp.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setXOffset(UIUtil.dip2px(context, context.getResources().getInteger(DEFAULT_TAB_PADDING)));
                indicator.setLineHeight(UIUtil.dip2px(context, context.getResources().getInteger(DEFAULT_TAB_LINE_HEGIHT)));

                indicator.setColors(ContextCompat.getColor(context, R.color.tab_line_color));
                return indicator;
            }
        };
    }

    private void initListener() {
        // throttleFirst lets only the first tap in each one-second window through, so a quick
        // double tap sends a single follow request.
        RxView.clicks(mFollowText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (mPresenter != null)
                        mPresenter.setFollowState(mUserInfoBean);
                });
        // The fans count opens the fans list for the shown user's id.
        mFansCountText.setOnClickListener(v -> com.torraren.smart.modules.follow_fans.FollowFansViewPagerFragment.startFollowFansList(mActivity, mUserInfoBean.getUser_id(), com.torraren.smart.modules.follow_fans.FollowFansListFragment.TYPE_FANS));
    }

    private void setUserFollowState(UserInfoBean userInfoBean) {
        // There are three looks. Both isFollowing and isFollower give the mutual style, and
        // isFollower alone gives the followed style. Anything else, including isFollowing alone,
        // gives the follow style.
        if (userInfoBean.isFollowing() && userInfoBean.isFollower()) {
            mFollowLayout.setBackground(getResources().getDrawable(com.torraren.smart.R.drawable.shape_followed_each_other));
            mFollowText.setCompoundDrawables(UIUtils.getCompoundDrawables(getContext(), com.torraren.smart.R.drawable.ic_followed_each_other), null, null, null);
            mFollowText.setText(com.torraren.smart.R.string.followed_eachother);
        } else if (userInfoBean.isFollower()) {
            mFollowLayout.setBackground(getResources().getDrawable(com.torraren.smart.R.drawable.shape_followed));
            mFollowText.setCompoundDrawables(UIUtils.getCompoundDrawables(getContext(), com.torraren.smart.R.drawable.ic_followed), null, null, null);
            mFollowText.setText(com.torraren.smart.R.string.followed);
        } else {
            mFollowLayout.setBackground(getResources().getDrawable(com.torraren.smart.R.drawable.shape_follow));
            mFollowText.setCompoundDrawables(UIUtils.getCompoundDrawables(getContext(), com.torraren.smart.R.drawable.ic_follow), null, null, null);
            mFollowText.setText(com.torraren.smart.R.string.follow);
        }
    }

    /**
     * Receives Boolean values posted with this tag on the event bus enabled by useEventBus.
     */
    @Subscriber(tag = "event_update_dynamic_like")
    public void updataLikeCount(Boolean isLike) {
        if (mUserInfoBean != null) {
            // The text is derived from the stored count, which is left unchanged: a stored 10
            // shows 11 when isLike is true and 9 when it is false.
            String likesCount = String.valueOf(isLike ? mUserInfoBean.getExtra().getLikes_count() + 1 : mUserInfoBean.getExtra().getLikes_count() - 1);
            mBeLikedCountText.setText(likesCount);
        }
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return com.torraren.smart.R.layout.fragment_homepage;
    }
}
