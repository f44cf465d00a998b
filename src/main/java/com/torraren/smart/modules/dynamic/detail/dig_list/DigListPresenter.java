/*
 * Loads the users who liked a post and handles follow changes from that list. Network pages go
 * through the dynamic repository with the view's feed id, and a first page passes 0 as the cursor
 * instead of maxId. Nothing is cached: the cache request reports null and insertOrUpdateData
 * stores nothing. Follow and unfollow both run through one helper, which stops for tourists, hands
 * the user to the user repository and then redraws only the touched row.
 */
package com.torraren.smart.modules.dynamic.detail.dig_list;

import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.base.ListPageSubscriber;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.BaseDynamicRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.List;

import javax.inject.Inject;

@FragmentScoped
public class DigListPresenter extends AppBasePresenter<DigListContract.View> implements DigListContract.Presenter {
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    BaseDynamicRepository mBaseDynamicRepository;

    @Inject
    public DigListPresenter(DigListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        addSubscrebe(mBaseDynamicRepository.getDigList(mRootView.getFeedId(), isLoadMore ? maxId : 0L)
                .subscribe(new ListPageSubscriber<>(mRootView, isLoadMore)));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void handleFollowUser(int position, UserInfoBean userInfoBean) {
        follow(position, userInfoBean);
    }

    @Override
    public void cancelFollowUser(int position, UserInfoBean userInfoBean) {
        follow(position, userInfoBean);
    }

    /** handleFollow toggles: it follows a user I do not follow, and unfollows one I do. */
    private void follow(int position, UserInfoBean userInfoBean) {
        // When handleTouristControl returns true, the action ends before the repository or the row
        // is touched.
        if (handleTouristControl()) return;
        mUserInfoRepository.handleFollow(userInfoBean);
        mRootView.refreshData(position);
    }
}
