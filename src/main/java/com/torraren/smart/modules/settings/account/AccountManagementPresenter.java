/*
 * Loads the logged-in user's bound third-party accounts and profile for the account screen, and
 * binds or unbinds a provider. Each request is registered through addSubscrebe and reports back to
 * the view: updateBindSocialView gets the provider list, updateUserInfo gets the user, and
 * failures go to showSnackErrorMessage. A bind or unbind that succeeds calls getBindSocialAcounts
 * again, so the view shows the list as the server returns it rather than a locally edited one.
 * getCurrentUser can call updateUserInfo twice, first from the local cache and then from the
 * server.
 */
package com.torraren.smart.modules.settings.account;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * Reads and changes the bound accounts of the logged-in user.
 */
@FragmentScoped
public class AccountManagementPresenter extends BasePresenter<AccountManagementContract.View>
        implements AccountManagementContract.Presenter {
    @Inject
    AuthRepository mAuthRepository;
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;

    @Inject
    public AccountManagementPresenter(AccountManagementContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getBindSocialAcounts() {
        // The server answers with the bound providers as strings, which the view receives
        // unchanged; on failure it gets the server's error message instead.
        addSubscrebe(mUserInfoRepository.getBindThirds().subscribe(new BaseSubscribeForV2<List<String>>() {
            @Override
            protected void onSuccess(List<String> data) {
                mRootView.updateBindSocialView(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }
        }));
    }

    @Override
    public void bindOrUnbindThirdAccount(String provider, String accessToken, boolean bind) {
        // When bind is true, bindWithLogin is called with the access token; otherwise cancelBind
        // is called and accessToken is ignored, so it may be null when unbinding.
        addSubscrebe((bind ? mUserInfoRepository.bindWithLogin(provider, accessToken) : mUserInfoRepository.cancelBind(provider))
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Fetches the list again instead of editing the shown one, so each
                        // successful change costs a second request.
                        getBindSocialAcounts();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }
                }));
    }

    /**
     * The cached user first, then the server's answer.
     */
    @Override
    public void getCurrentUser() {
        // The cache is read synchronously by user id; on a miss nothing is shown until the server
        // answers.
        UserInfoBean cached = mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserIdWithdefault());
        if (cached != null) {
            mRootView.updateUserInfo(cached);
        }
        // There is no onFailure override here, so a failed fetch leaves whatever the cache showed
        // on screen.
        addSubscrebe(mUserInfoRepository.getCurrentLoginUserInfo().subscribe(new BaseSubscribeForV2<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mRootView.updateUserInfo(data);
            }
        }));
    }
}
