/*
 * Presenter for the home screen: HomeFragment calls it to check login, fetch the newest app
 * version and queue background tasks for advert info and offline TTS resources. Results go back to
 * the fragment through mRootView. Event bus handlers tagged "setMessageTip" and
 * "setMineTipVisable" pass badge changes on to the view.
 */
package com.torraren.smart.modules.home;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.config.BackgroundTaskRequestMethodConfig;
import com.torraren.smart.data.beans.AppVersion;
import com.torraren.smart.data.beans.BackgroundRequestTaskBean;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.service.backgroundtask.BackgroundTaskManager;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

@FragmentScoped
class HomePresenter extends AppBasePresenter<HomeContract.View>
        implements HomeContract.Presenter {


    @Inject
    SystemRepository mSystemRepository;
    @Inject
    UserInfoRepository mUserInfoRepository;


    @Inject
    public HomePresenter(HomeContract.View rootView) {
        super(rootView);
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void registerPush() {
    }

    @Override
    public void initAdvert() {
        // The advert task is queued only when getMyUserIdWithdefault returns 0 or more, and it
        // carries that id.
        if(AppApplication.getMyUserIdWithdefault()>=0L) {
            BackgroundRequestTaskBean backgroundRequestTaskBean = new BackgroundRequestTaskBean();
            backgroundRequestTaskBean.setUser_id(AppApplication.getMyUserIdWithdefault());
            backgroundRequestTaskBean.setMethodType(BackgroundTaskRequestMethodConfig.GET_ADVERT_INFO);
            BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(backgroundRequestTaskBean);
        }
    }

    @Override
    public void initOfflineRes() {
        // Queued on every call, with no user id and no login check.
        BackgroundRequestTaskBean backgroundRequestTaskBean = new BackgroundRequestTaskBean();
        backgroundRequestTaskBean.setMethodType(BackgroundTaskRequestMethodConfig.CREATE_TTS_OFFLINE_RES);
        BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(backgroundRequestTaskBean);
    }

    @Override
    public void checkUpdate() {
        // The subscription goes through addSubscrebe. Only a successful response reaches the view,
        // and failures and exceptions go to the base subscriber's handling.
        addSubscrebe(mSystemRepository.getAppNewVersion()
                .subscribe(new BaseSubscribeForV2<AppVersion>() {
                    @Override
                    protected void onSuccess(AppVersion data) {
                        mRootView.getAppNewVersionSuccess(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                    }
                })
        );
    }

    @Subscriber(tag = "setMessageTip")
    public void setMessageTip(Integer data) {
        mRootView.setMessageTip(data);
    }

    @Subscriber(tag = "setMineTipVisable")
    public void setMineTipVisable(boolean visable) {
        mRootView.setMineTipVisable(visable);
    }

    @Override
    public boolean isLogin() {
        return mAuthRepository.isLogin();
    }

    @Override
    public boolean handleTouristControl() {
        // True means the caller must stop: a logged-out user gets the login prompt, while a
        // logged-in user gets false and carries on.
        if(isLogin()){
            return false;
        }else {
            mRootView.showLoginPop();
            return true;
        }

    }
}
