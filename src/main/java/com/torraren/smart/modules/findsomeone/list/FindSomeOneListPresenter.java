/*
 * Loads one find-people tab. requestNetData picks the hot, new or recommended source from the
 * view's page type and feeds it to a ListPageSubscriber with the same isLoadMore flag. Nothing is
 * cached or stored. Follow and unfollow call handleFollow on the repository and then redraw that
 * row.
 */
package com.torraren.smart.modules.findsomeone.list;

import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.base.ListPageSubscriber;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@FragmentScoped
public class FindSomeOneListPresenter extends AppBasePresenter<FindSomeOneListContract.View>
        implements FindSomeOneListContract.Presenter {

    UserInfoRepository mUserInfoRepository;

    @Inject
    public FindSomeOneListPresenter(FindSomeOneListContract.View rootView, UserInfoRepository userInfoRepository) {
        super(rootView);
        mUserInfoRepository = userInfoRepository;
    }

    /**
     * Hot and new users page by offset (maxId); the recommended list is one page.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is used directly as the offset: a null maxId starts at 0, and a maxId of 20 asks
        // for rows from offset 20, DEFAULT_PAGE_SIZE at a time.
        Integer offset = maxId == null ? 0 : maxId.intValue();
        Observable<List<UserInfoBean>> observable;
        switch (mRootView.getPageType()) {
            case FindSomeOneListFragment.TYPE_HOT:
                observable = mUserInfoRepository.getHotUsers(offset, TSListFragment.DEFAULT_PAGE_SIZE);
                break;
            case FindSomeOneListFragment.TYPE_NEW:
                observable = mUserInfoRepository.getNewUsers(offset, TSListFragment.DEFAULT_PAGE_SIZE);
                break;
            default:
                // The recommended list comes from a single call with no offset, so a load-more
                // answers at once with an empty list rather than fetching and appending the same
                // users again.
                observable = isLoadMore ? Observable.just(new ArrayList<>()) : mUserInfoRepository.getRecommendUserInfo();
        }
        addSubscrebe(observable.subscribe(new ListPageSubscriber<>(mRootView, isLoadMore)));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Passing null reports that there is no cached page, so only the network result fills the
        // list.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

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
