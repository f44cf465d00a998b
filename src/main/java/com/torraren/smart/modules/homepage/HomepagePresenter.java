/*
 * Serves the homepage view. It asks UserInfoRepository for a user's profile and passes the result
 * or the error to the view, and it hands follow taps to the repository before redrawing the
 * button.
 */
package com.torraren.smart.modules.homepage;

import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import javax.inject.Inject;

@FragmentScoped
public class HomepagePresenter extends AppBasePresenter<HomepageContract.View> implements HomepageContract.Presenter{


    /**
     * Filled after construction by the members injector, so it cannot be used inside the
     * constructor.
     */
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public HomepagePresenter(HomepageContract.View rootView ) {
        super(rootView);
    }

    @Override
    public void getCurrentUserInfo(Long userId) {
        mUserInfoRepository.getCurrentUserInfo(userId)
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        // A successful call that returns no data is reported to the view as an
                        // error with an empty message.
                        if (data != null) {
                            mRootView.setHeaderInfo(data);
                        } else {
                            mRootView.loadError("");
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.loadError(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // The exception's message is passed on as it is and may be null.
                        mRootView.loadError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void setFollowState(UserInfoBean userInfoBean) {
        // The view is redrawn from the same bean as soon as handleFollow returns, without waiting
        // for any result.
        mUserInfoRepository.handleFollow(userInfoBean);
        mRootView.setFollowState(userInfoBean);
    }
}
