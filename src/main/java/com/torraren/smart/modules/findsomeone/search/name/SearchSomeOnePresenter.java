/*
 * Runs user searches for the search page. searchUser stores the trimmed keyword, then either asks
 * for recommended users (empty keyword) or searches by name; requestNetData repeats the stored
 * search on refresh. Every request goes through load, which keeps only the newest subscription
 * alive. Follow and unfollow both call handleFollow and then report the row position to the view.
 */
package com.torraren.smart.modules.findsomeone.search.name;

import android.text.TextUtils;

import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.ListPageSubscriber;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * Users by name; with no name, the recommended users. One page, no load-more.
 */
@FragmentScoped
public class SearchSomeOnePresenter extends AppBasePresenter<SearchSomeOneContract.View>
        implements SearchSomeOneContract.Presenter {

    UserInfoRepository mUserInfoRepository;
    /**
     * The last keyword searched, never null; "" means recommended users.
     */
    private String mKeyword = "";
    private Subscription mSubscription;

    @Inject
    public SearchSomeOnePresenter(SearchSomeOneContract.View rootView, UserInfoRepository userInfoRepository) {
        super(rootView);
        mUserInfoRepository = userInfoRepository;
    }

    @Override
    public void searchUser(String name) {
        // Null and blank input both become "": "  ann " is stored as "ann", while "  " is stored
        // as "" and leads to getRecommentUser.
        mKeyword = name == null ? "" : name.trim();
        if (TextUtils.isEmpty(mKeyword)) {
            getRecommentUser();
        } else {
            // Always offset 0 and one page of DEFAULT_PAGE_SIZE; load passes isLoadMore false, so
            // each answer is handled as a refresh.
            load(mUserInfoRepository.searchUserInfo(null, mKeyword, 0, null, TSListFragment.DEFAULT_PAGE_SIZE));
        }
    }

    @Override
    public void getRecommentUser() {
        mKeyword = "";
        load(mUserInfoRepository.getRecommendUserInfo());
    }

    /**
     * A newer search replaces a running one, so an old answer cannot overwrite a newer one.
     */
    private void load(Observable<List<UserInfoBean>> observable) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The subscription is kept here so the next search can cancel it, and it is also
        // registered through addSubscrebe.
        mSubscription = observable.subscribe(new ListPageSubscriber<>(mRootView, false));
        addSubscrebe(mSubscription);
    }

    /**
     * A refresh repeats the last search.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        searchUser(mKeyword);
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
    public void followUser(int position, UserInfoBean userInfoBean) {
        mUserInfoRepository.handleFollow(userInfoBean);
        mRootView.upDateFollowFansState(position);
    }

    @Override
    public void cancleFollowUser(int position, UserInfoBean userInfoBean) {
        mUserInfoRepository.handleFollow(userInfoBean);
        mRootView.upDateFollowFansState(position);
    }
}
