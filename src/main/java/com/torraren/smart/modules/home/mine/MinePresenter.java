/*
 * Loads the current user's profile, first from the local cache and then from the server, and
 * fetches the counts behind the new fans, friends and system tips. All three public methods report
 * to the view. The two network calls are registered with addSubscrebe, so the presenter holds
 * their subscriptions.
 */
package com.torraren.smart.modules.home.mine;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.UserFollowerCountBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import javax.inject.Inject;

/**
 * My profile (cached, then from the server) and the new fans / friends / system tips.
 */
@FragmentScoped
public class MinePresenter extends AppBasePresenter<MineContract.View> implements MineContract.Presenter {
    /**
     * Supplied through the injected constructor and used for both server requests.
     */
    private final UserInfoRepository mUserInfoRepository;

    @Inject
    public MinePresenter(MineContract.View rootView, UserInfoRepository userInfoRepository) {
        super(rootView);
        mUserInfoRepository = userInfoRepository;
    }

    @Override
    public void getUserInfoFromDB() {
        // Looks up the cached profile by the current user id, falling back to the default id that
        // AppApplication supplies.
        UserInfoBean user = mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserIdWithdefault());
        // With no cached user nothing is pushed, and the view keeps what it had.
        if (user != null) {
            mRootView.setUserInfo(user);
        }
    }

    @Override
    public void updateUserInfo() {
        // The server profile overwrites whatever the cache showed earlier.
        addSubscrebe(mUserInfoRepository.getCurrentLoginUserInfo()
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        mRootView.setUserInfo(data);
                    }
                }));
    }

    @Override
    public void updateUserNewMessage() {
        addSubscrebe(mUserInfoRepository.getUserAppendFollowerCount()
                .subscribe(new BaseSubscribeForV2<UserFollowerCountBean>() {
                    @Override
                    protected void onSuccess(UserFollowerCountBean data) {
                        // A null body leaves all three tips as they were.
                        if (data == null) {
                            return;
                        }
                        // Following feeds the new fans tip and mutual feeds the friends tip. For
                        // example, following 2, mutual 0 and system 1 shows a fans tip of 2, hides
                        // the friends tip and shows the system tip.
                        mRootView.setNewFollowTip(data.getFollowing());
                        mRootView.setNewFriendsTip(data.getMutual());
                        mRootView.setNewSystemInfo(data.getSystem() > 0);
                    }
                }));
    }
}
