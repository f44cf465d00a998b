package com.torraren.smart.modules.home.mine.friends;

import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.base.ListPageSubscriber;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.BaseFriendsRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * My friends (users I follow who follow me), page by page.
 */
@FragmentScoped
public class MyFriendsListPresenter extends AppBasePresenter<MyFriendsListContract.View> implements MyFriendsListContract.Presenter {
    @Inject
    BaseFriendsRepository mBaseFriendsRepository;
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public MyFriendsListPresenter(MyFriendsListContract.View rootView) {
        super(rootView);
    }

    /**
     * @param maxId the offset of the page (BaseFriendsRepository takes offset and keyword)
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        addSubscrebe(mBaseFriendsRepository.getUserFriendsList(maxId, null).subscribe(new ListPageSubscriber<>(mRootView, isLoadMore)));
    }

    /**
     * Nothing is cached: an empty answer makes the list ask the server.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }
}
