package com.torraren.smart.modules.at;

import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.base.AppBasePresenter;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Loads the user's mutual friends page by page (offset = loaded count), filtered by the view's
 * keyword.
 */
@FragmentScoped
public class AtUserListPresenter extends AppBasePresenter<AtUserContract.View>
        implements AtUserContract.Presenter {

    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public AtUserListPresenter(AtUserContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // getUserFriendsList sends its first argument as the offset.
        addSubscrebe(mUserInfoRepository.getUserFriendsList(maxId, mRootView.getKeyWord())
                .subscribe(new Subscriber<List<UserInfoBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.onResponseError(e, isLoadMore);
                    }

                    @Override
                    public void onNext(List<UserInfoBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // No cache: an empty first page makes the list refresh from the network.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }
}
