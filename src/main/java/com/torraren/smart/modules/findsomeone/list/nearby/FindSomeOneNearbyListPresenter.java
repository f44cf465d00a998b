/*
 * Pages nearby users by location. setLatLonPoint stores the point the fragment passes in, and
 * requestNetData sends it with a page number to getNearbyData. Until a point is set, every load
 * ends at once with an empty list. Follow and unfollow call handleFollow and report the position
 * back to the view.
 */
package com.torraren.smart.modules.findsomeone.list.nearby;

import com.amap.api.services.core.LatLonPoint;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.base.ListPageSubscriber;
import com.torraren.smart.data.beans.NearbyBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScoped
public class FindSomeOneNearbyListPresenter extends AppBasePresenter<FindSomeOneNearbyListContract.View>
        implements FindSomeOneNearbyListContract.Presenter {

    UserInfoRepository mUserInfoRepository;
    /**
     * Where the user is; until it is known the list stays empty.
     */
    private LatLonPoint mLatLonPoint;

    @Inject
    public FindSomeOneNearbyListPresenter(FindSomeOneNearbyListContract.View rootView, UserInfoRepository userInfoRepository) {
        super(rootView);
        mUserInfoRepository = userInfoRepository;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        mLatLonPoint = latLonPoint;
    }

    /**
     * Pages by page number: 1 for a refresh, the next page for load-more.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // With no point the view still gets a success with an empty list, so the refresh it
        // started ends normally.
        if (mLatLonPoint == null) {
            mRootView.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
            return;
        }
        // A refresh always asks for page 1, and a load-more asks for the view's current page plus
        // one; for example, getPage() returning 2 gives page 3.
        int page = isLoadMore ? mRootView.getPage() + 1 : 1;
        addSubscrebe(mUserInfoRepository.getNearbyData(mLatLonPoint.getLatitude(), mLatLonPoint.getLongitude(), null, page, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(new ListPageSubscriber<>(mRootView, isLoadMore)));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<NearbyBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void cancleFollowUser(int position, UserInfoBean userInfoBean) {
        // Unfollow shares followUser, so both end in handleFollow and a redraw of the row at
        // position.
        followUser(position, userInfoBean);
    }

    @Override
    public void followUser(int position, UserInfoBean userInfoBean) {
        mUserInfoRepository.handleFollow(userInfoBean);
        mRootView.upDateFollowFansState(position);
    }
}
