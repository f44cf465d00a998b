/*
 * Pages the blocked users from the server into the list view and removes one on request. There is
 * no local store: the cache step answers with an empty list and nothing is saved. A removal finds
 * the row again after the server agrees, then tells the view to drop it.
 */
package com.torraren.smart.modules.settings.blacklist;

import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.base.ListPageSubscriber;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The blocked users, page by page, and their removal.
 */
@FragmentScoped
public class BlackListPresenter extends AppBasePresenter<BlackListContract.View> implements BlackListContract.Presenter {
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public BlackListPresenter(BlackListContract.View rootView) {
        super(rootView);
    }

    /**
     * @param maxId the offset of the page
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // ListPageSubscriber feeds the page to the view as a refresh or an append, depending on
        // isLoadMore.
        addSubscrebe(mUserInfoRepository.getUserBlackList(maxId).subscribe(new ListPageSubscriber<>(mRootView, isLoadMore)));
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
        // Returning false means pages are never stored locally.
        return false;
    }

    @Override
    public void removeBlackList(int position) {
        // The bean, not the position, is kept for the answer, since the list can change before the
        // answer arrives.
        UserInfoBean user = mRootView.getListDatas().get(position);
        addSubscrebe(mUserInfoRepository.removeUserFromBlackList(user.getUser_id()).subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // The row may have moved while the request ran.
                int index = mRootView.getListDatas().indexOf(user);
                // indexOf matches by equals; -1 means the user left the list in the meantime, so
                // nothing is removed.
                if (index >= 0) {
                    mRootView.removeSuccess(index);
                }
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }
        }));
    }
}
