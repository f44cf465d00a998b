/*
 * Drives the friend-search list. requestNetData asks UserInfoRepository for users matching the
 * view's current keyword and reports either the list or an error back to the view. The follow
 * actions pass a user to the repository and then ask the view to refresh that row. The
 * repositories are field-injected after construction, so they are null inside the constructor and
 * usable only once injection has run.
 */
package com.torraren.smart.modules.home.mine.friends.search;

import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.BaseFriendsRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.utils.log.LogUtils;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@FragmentScoped
public class SearchFriendsPresenter extends AppBasePresenter<SearchFriendsContract.View>
        implements SearchFriendsContract.Presenter {
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    BaseFriendsRepository mBaseFriendsRepository;

    @Inject
    public SearchFriendsPresenter(SearchFriendsContract.View rootView) {
        super(rootView);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {

    }

    /**
     * maxId is not used, so each request searches by the keyword alone. isLoadMore is passed
     * unchanged to whichever view callback fires.
     */
    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // addSubscrebe registers the subscription with the base presenter; the keyword is read
        // when the request starts, not when results arrive.
        addSubscrebe(mUserInfoRepository.getBatchSpecifiedUserInfoByName(mRootView.getKeyWord())
                .subscribe(new BaseSubscribeForV2<List<UserInfoBean>>() {
                    @Override
                    protected void onSuccess(List<UserInfoBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    // Wraps a server-reported failure in a plain Throwable carrying its message,
                    // so the view gets the same error callback for failures and exceptions; the
                    // code is dropped.
                    @Override
                    protected void onFailure(String message, int code) {
                        Throwable throwable = new Throwable(message);
                        mRootView.onResponseError(throwable, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        LogUtils.e(throwable, throwable.getMessage());
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    /**
     * Refreshes the row right after handleFollow returns, without waiting on any result from it.
     */
    @Override
    public void followUser(int position, UserInfoBean userInfoBean) {
        mUserInfoRepository.handleFollow(userInfoBean);
        mRootView.upDateFollowFansState(position);
    }

    /**
     * Makes the same calls as followUser: the bean goes to handleFollow, then the row at position
     * is refreshed.
     */
    @Override
    public void cancelFollowUser(int position, UserInfoBean userInfoBean) {
        mUserInfoRepository.handleFollow(userInfoBean);
        mRootView.upDateFollowFansState(position);
    }
}
