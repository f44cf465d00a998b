/*
 * Backs the settings screen. The cache size is read from the common repository and shown, and
 * cleaning the cache reads it again so the displayed size updates. checkUpdate asks the system
 * repository for a newer version and either hands it to the view or reports that none exists.
 * loginOut tells the server in the background and clears the stored auth data once that call ends.
 */
package com.torraren.smart.modules.settings;

import com.torraren.smart.R;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.AppVersion;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommonRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.List;

import javax.inject.Inject;

/**
 * Settings: cache, version check and logout.
 */
@FragmentScoped
public class SettingsPresenter extends AppBasePresenter<SettingsContract.View> implements SettingsContract.Presenter {
    @Inject
    AuthRepository mIAuthRepository;
    @Inject
    SystemRepository mSystemRepository;
    @Inject
    CommonRepository mCommonRepository;
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public SettingsPresenter(SettingsContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getDirCacheSize() {
        // Errors are only printed, so the view keeps the last size it showed.
        addSubscrebe(mCommonRepository.getDirCacheSize().subscribe(mRootView::setCacheDirSize, Throwable::printStackTrace));
    }

    @Override
    public void cleanCache() {
        // The value emitted by the clean is ignored; any success simply triggers a fresh size
        // read.
        addSubscrebe(mCommonRepository.cleanCache().subscribe(ok -> getDirCacheSize(), Throwable::printStackTrace));
    }

    @Override
    public void checkUpdate() {
        addSubscrebe(mSystemRepository.getAppNewVersion().subscribe(new BaseSubscribeForV2<AppVersion>() {
            @Override
            protected void onSuccess(AppVersion data) {
                // A null answer means there is no newer version. It is shown as a success message,
                // not as an error.
                if (data == null) {
                    mRootView.showSnackSuccessMessage(mContext.getString(R.string.no_new_version));
                } else {
                    mRootView.getAppNewVersionSuccess(data);
                }
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.error_net_not_work));
            }
        }));
    }

    /**
     * The server is told with the current token, which is forgotten once it has answered (or
     * failed), so the request still carries it.
     */
    @Override
    public boolean loginOut() {
        // The call is not awaited: loginOut returns true at once, before the server answers.
        // doAfterTerminate runs on success and on error alike, so the stored token and third-party
        // auth are cleared either way.
        mUserInfoRepository.logout()
                .doAfterTerminate(() -> {
                    mIAuthRepository.clearAuthBean();
                    mIAuthRepository.clearThridAuth();
                })
                .subscribe(o -> {
                }, Throwable::printStackTrace);
        return true;
    }

    @Override
    public List<SettingsContract.ImHelper> getImHelper() {
        return null;
    }
}
