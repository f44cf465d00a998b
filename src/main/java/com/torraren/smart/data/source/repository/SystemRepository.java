package com.torraren.smart.data.source.repository;

import android.app.Application;

import com.torraren.smart.data.beans.AppVersion;
import com.torraren.smart.data.beans.WebsiteInfoBean;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.i.ISystemRepository;
import com.torraren.smart.net.BaseResponse;
import com.torraren.smart.net.CommonService;
import com.zhiyicx.baseproject.base.SystemConfigBean;
import com.zhiyicx.common.utils.SharePreferenceUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * App version, feedback, about info and locally stored system settings. Network results arrive on
 * the main thread.
 */
public class SystemRepository implements ISystemRepository {
    /**
     * SharedPreferences key of the about info (WebsiteInfoBean); several screens read it.
     */
    private static final String SP_WEBSITE = "website";
    /**
     * SharedPreferences key of the system settings (SystemConfigBean).
     */
    private static final String SP_SYSTEM_CONFIG = "system_config";

    private CommonService mCommonService;
    private Application mContext;

    @Inject
    public SystemRepository(ServiceManager serviceManager, Application context) {
        mCommonService = serviceManager.getCommonService();
        mContext = context;
    }

    /**
     * Forgets the IM helper. This app keeps none (see checkTShelper), so there is nothing stored to
     * clear.
     */
    public static void resetTSHelper(Application context) {
    }

    @Override
    public Observable<Object> systemFeedback(String content, String useId) {
        return mCommonService.systemFeedback(content, useId)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AppVersion> getAppNewVersion() {
        return mCommonService.getAppNewVersion()
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The app has no IM helper account, so no user is one.
     */
    @Override
    public String checkTShelper(long userId) {
        return null;
    }

    @Override
    public boolean checkUserIsImHelper(long userId) {
        return checkTShelper(userId) != null;
    }

    /**
     * The answer is also saved under "website" for the screens that open those urls.
     */
    @Override
    public Observable<WebsiteInfoBean> getAboutInfo() {
        return mCommonService.getAboutInfo()
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .doOnNext(websiteInfoBean -> SharePreferenceUtils.saveObject(mContext, SP_WEBSITE, websiteInfoBean))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The stored settings, or defaults when none were stored.
     */
    @Override
    public SystemConfigBean getBootstrappersInfoFromLocal() {
        SystemConfigBean systemConfigBean = (SystemConfigBean) SharePreferenceUtils.getObject(mContext, SP_SYSTEM_CONFIG);
        return systemConfigBean == null ? new SystemConfigBean() : systemConfigBean;
    }
}
