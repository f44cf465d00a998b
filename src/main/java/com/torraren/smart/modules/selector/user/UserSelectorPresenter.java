/*
 * Loads pages of users for the mention picker. requestNetData reads the view's keyword on every
 * request. When the keyword is blank it loads the current user's follow list; otherwise it runs a
 * name search. Both paths go through load, where a ListPageSubscriber delivers the page to the
 * view. Nothing is cached.
 */
package com.torraren.smart.modules.selector.user;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.base.ListPageSubscriber;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Users to @-mention: the people I follow while the search box is empty, else the users whose name matches.
 */
@FragmentScoped
public class UserSelectorPresenter extends AppBasePresenter<UserSelectorContract.View> implements UserSelectorContract.Presenter {
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public UserSelectorPresenter(UserSelectorContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is used as a row offset only while loading more; a refresh always starts at 0. For
        // example, a load more with maxId 20 gives offset 20, while a pull to refresh gives 0
        // whatever maxId holds.
        int offset = isLoadMore && maxId != null ? maxId.intValue() : 0;
        String keyword = mRootView.getKeyWord();
        // Null, empty and all-space keywords all count as blank. A search keyword is trimmed
        // first, so " ann " searches for "ann".
        if (keyword == null || keyword.trim().isEmpty()) {
            getFollowListFromNet(AppApplication.getMyUserIdWithdefault(), offset, isLoadMore);
        } else {
            searchUser(keyword.trim(), offset, isLoadMore);
        }
    }

    @Override
    public void getFollowListFromNet(long userId, int maxId, boolean isLoadMore) {
        load(mUserInfoRepository.getFollowListFromNet(userId, maxId), isLoadMore);
    }

    @Override
    public void searchUser(String keyword, int maxId, boolean isLoadMore) {
        load(mUserInfoRepository.searchUserInfo(null, keyword, maxId, null, null), isLoadMore);
    }

    private void load(Observable<List<UserInfoBean>> users, boolean isLoadMore) {
        // isLoadMore is handed on together with the view, so the subscriber can report the page as
        // the matching kind of load.
        addSubscrebe(users.subscribe(new ListPageSubscriber<>(mRootView, isLoadMore)));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Answers the cache request at once with null data, since no users are stored locally.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }
}
