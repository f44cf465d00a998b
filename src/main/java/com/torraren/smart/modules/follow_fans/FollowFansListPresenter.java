/*
 * Loads one page of a user's fans or followed users from the network and handles follow taps in
 * that list. The view supplies the page type and the user id. requestNetData picks the matching
 * repository call and passes the result to a ListPageSubscriber bound to the view. Nothing is
 * cached: requestCacheData answers at once with null, and insertOrUpdateData stores nothing.
 * Follow and unfollow go through the same repository call, and then the view redraws that one row.
 */
package com.torraren.smart.modules.follow_fans;

import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.base.ListPageSubscriber;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@FragmentScoped
public class FollowFansListPresenter extends AppBasePresenter<FollowFansListContract.View>
        implements FollowFansListContract.Presenter {

    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public FollowFansListPresenter(FollowFansListContract.View rootView) {
        super(rootView);
    }

    /**
     * maxId is the offset: the number of rows already shown.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A null maxId means the first page, at offset 0. With 20 rows on screen, maxId is 20 and
        // the next page starts at row 20.
        int offset = maxId == null ? 0 : maxId.intValue();
        Observable<List<UserInfoBean>> observable = mRootView.getPageType() == FollowFansListFragment.TYPE_FANS
                ? mUserInfoRepository.getFansListFromNet(mRootView.getUserId(), offset)
                : mUserInfoRepository.getFollowListFromNet(mRootView.getUserId(), offset);
        // The subscription is handed to addSubscrebe from the base presenter rather than kept
        // here.
        addSubscrebe(observable.subscribe(new ListPageSubscriber<>(mRootView, isLoadMore)));
    }

    /**
     * No cache: an empty answer makes the list refresh from the network.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    /**
     * handleFollow flips the bean's state (and queues the request), so both directions share it.
     */
    @Override
    public void followUser(int position, UserInfoBean userInfoBean) {
        mUserInfoRepository.handleFollow(userInfoBean);
        mRootView.refreshData(position);
    }

    @Override
    public void cancleFollowUser(int position, UserInfoBean userInfoBean) {
        followUser(position, userInfoBean);
    }
}
