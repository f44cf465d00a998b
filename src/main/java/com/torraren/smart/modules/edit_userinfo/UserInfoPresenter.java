/*
 * Connects the profile screen to the repositories. changeUserHeadIcon uploads a picked image and
 * reports its url. changUserInfo saves the params, reads the current user back and stores it into
 * the saved login. getCurrentUser fills the screen from cache and then from the server. The upload
 * and save calls report 0 before they start and 1 or -1 at the end; each subscription is
 * registered with addSubscrebe.
 */
package com.torraren.smart.modules.edit_userinfo;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.beans.QiNiuUploadBean;
import com.torraren.smart.data.beans.UpdateUserInfoTaskParams;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.local.UserTagBeanGreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads the avatar and saves the profile, then refreshes the logged-in user.
 */
@FragmentScoped
public class UserInfoPresenter extends AppBasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    @Inject
    UpLoadRepository mIUploadRepository;
    @Inject
    AuthRepository mIAuthRepository;
    @Inject
    UserTagBeanGreenDaoImpl mUserTagBeanGreenDao;
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    ServiceManager mServiceManager;

    @Inject
    public UserInfoPresenter(UserInfoContract.View rootView) {
        super(rootView);
    }

    @Override
    public void changeUserHeadIcon(String path) {
        // Reported before subscribing, so the view disables confirm for the whole upload.
        mRootView.setUpLoadHeadIconState(0, null);
        addSubscrebe(mIUploadRepository.uploadFile(path).subscribe(new BaseSubscribeForV2<QiNiuUploadBean>() {
            @Override
            protected void onSuccess(QiNiuUploadBean data) {
                // The uploaded file's network url becomes the avatar sent on the next save.
                mRootView.setUpLoadHeadIconState(1, data.getNetUrl());
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.setUpLoadHeadIconState(-1, message);
            }

            @Override
            protected void onException(Throwable throwable) {
                // Exceptions carry no server message, so a generic network text is shown instead.
                mRootView.setUpLoadHeadIconState(-1, mContext.getString(R.string.error_net_not_work));
            }
        }));
    }

    @Override
    public void changUserInfo(UpdateUserInfoTaskParams params) {
        mRootView.setChangeUserInfoState(0, "");
        // The save runs on the io thread, and the fresh user is fetched only after the save emits.
        // A failed save therefore skips the fetch and goes straight to onFailure or onException.
        addSubscrebe(mUserInfoRepository.changeUserInfo(params)
                .subscribeOn(Schedulers.io())
                .flatMap(o -> mUserInfoRepository.getCurrentLoginUserInfo())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        // The saved login carries the new profile too.
                        AuthBean authBean = mIAuthRepository.getAuthBean();
                        // With no saved login there is nothing to update, but the view is still
                        // told the save succeeded.
                        if (authBean != null) {
                            authBean.setUser(data);
                            mIAuthRepository.saveAuthBean(authBean);
                        }
                        mRootView.setChangeUserInfoState(1, mContext.getString(R.string.change_success));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.setChangeUserInfoState(-1, message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.setChangeUserInfoState(-1, mContext.getString(R.string.error_net_not_work));
                    }
                }));
    }

    @Override
    public void getCurrentUser() {
        // The cached copy comes first so the form fills before the network answers; a null cache
        // just waits for the server.
        UserInfoBean cached = mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserIdWithdefault());
        if (cached != null) {
            mRootView.initUserInfo(cached);
        }
        // Only onSuccess is overridden here; the server's user then replaces whatever the cache
        // filled in.
        addSubscrebe(mUserInfoRepository.getCurrentLoginUserInfo().subscribe(new BaseSubscribeForV2<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mRootView.initUserInfo(data);
            }
        }));
    }
}
