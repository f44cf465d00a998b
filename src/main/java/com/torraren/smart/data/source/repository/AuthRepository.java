/*
 * Keeps the login credential (AuthBean) in memory and in shared preferences, and tears the session
 * down on logout. saveAuthBean and getAuthBean share the current-login slot on AppApplication,
 * backed by the preference key "authBean"; getAuthBean refills that slot on demand, and isLogin
 * and isTourist read through it. clearAuthBean empties the slot and the stored copy along with the
 * image disk cache, four local tables, background tasks, Bluetooth and MQTT connections, while
 * clearThridAuth revokes UMShareAPI third-party authorizations. The fields are set by injection
 * after construction.
 */
package com.torraren.smart.data.source.repository;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.i.IAuthRepository;
import com.torraren.smart.mqtt.MqttManager;
import com.torraren.smart.service.backgroundtask.BackgroundTaskManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhiyicx.baseproject.utils.WindowUtils;
import com.zhiyicx.common.utils.ActivityHandler;
import com.zhiyicx.common.utils.SharePreferenceUtils;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

import rx.Completable;
import rx.schedulers.Schedulers;

/**
 * @describe  身份认证库
 *
 */

public class AuthRepository  implements IAuthRepository {


    @Inject
    Application mContext;
    @Inject
    PetInfoBeanGreenDaoImpl mPetInfoBeanGreenDao;
    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;
    @Inject
    DynamicBeanGreenDaoImpl mDynamicBeanGreenDao;
    @Inject
    DynamicDetailBeanV2GreenDaoImpl mDynamicDetailBeanV2GreenDao;
    @Inject
    DynamicCommentBeanGreenDaoImpl mDynamicCommentBeanGreenDao;

    @Inject
    public AuthRepository() {
    }

    /************************本地数据操作*************************/


    /**
     * @see IAuthRepository#saveAuthBean(AuthBean)
     */
    @Override
    public boolean saveAuthBean(AuthBean authBean) {
        // The request time is stamped first so the in-memory and the persisted copy carry the same
        // time; a null authBean throws here before anything is saved.
        authBean.setToken_request_time(System.currentTimeMillis());
        AppApplication.setCurrentLoginAuth(authBean);
        // Only the preference write decides the result; the in-memory login is already set even if
        // this returns false.
        return SharePreferenceUtils.saveObject(mContext,"authBean",authBean);
    }

    /**
     * @see IAuthRepository#getAuthBean()
     */
    @Override
    public AuthBean getAuthBean() {
        // Lazy load: when nothing is held in memory the stored bean is read; if none is stored the
        // slot stays null and the next call reads preferences again.
        if (AppApplication.getmCurrentLoginAuth() == null) {
            AppApplication.setCurrentLoginAuth((AuthBean) SharePreferenceUtils.getObject(mContext,"authBean"));
        }
        return AppApplication.getmCurrentLoginAuth();
    }

    /**
     * 退出登录时清除认证信息及本地缓存
     */
    @Override
    public boolean clearAuthBean() {
        Completable.create(subscriber -> {
            // Glide's disk cache clearing has to run off the main thread, hence the io scheduler;
            // errors are only printed.
            Glide.get(mContext).clearDiskCache();
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).subscribe(() -> {

        }, Throwable::printStackTrace);
        // Hiding the popup is posted to the main looper so it runs on the UI thread whichever
        // thread calls this method.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(WindowUtils::hidePopupWindow);
        BackgroundTaskManager.getInstance(mContext).closeBackgroundTask();
        mPetInfoBeanGreenDao.clearTable();
        mDynamicBeanGreenDao.clearTable();
        mDynamicCommentBeanGreenDao.clearTable();
        mDynamicDetailBeanV2GreenDao.clearTable();
        AppApplication.setCurrentLoginAuth(null);
        SystemRepository.resetTSHelper(mContext);
        BleManager.getInstance().disconnectAllDevice();
        MqttManager.getInstance().destroy();
        // The removals are chained with &&, so once one returns false the remaining keys are not
        // removed and false is returned; all the cleanup above has already run either way.
        return SharePreferenceUtils.remove(mContext, "authBean") && SharePreferenceUtils.remove(mContext,"imConfig")
                && SharePreferenceUtils.remove(mContext,"is_not_first_look_wallet") && SharePreferenceUtils.remove(mContext,"leash_auto_connect_device")
                && SharePreferenceUtils.remove(mContext,"last_flushmessage_time");
    }

    @Override
    public void clearThridAuth() {
        UMShareAPI umShareAPI=UMShareAPI.get(mContext);
        // All three revocations share one try block, so an exception on one platform skips the
        // platforms after it.
        try {
            umShareAPI.deleteOauth(ActivityHandler.getInstance().currentActivity(),SHARE_MEDIA.QQ,umAuthListener);
            umShareAPI.deleteOauth(ActivityHandler.getInstance().currentActivity(),SHARE_MEDIA.WEIXIN,umAuthListener);
            umShareAPI.deleteOauth(ActivityHandler.getInstance().currentActivity(),SHARE_MEDIA.SINA,umAuthListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void clearThridAuth(SHARE_MEDIA share_media) {
        UMShareAPI umShareAPI=UMShareAPI.get(mContext);
        try {
            umShareAPI.deleteOauth(ActivityHandler.getInstance().currentActivity(),share_media,umAuthListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Every callback is empty, so revocation results and errors are ignored.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {


        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };


    @Override
    public boolean isLogin() {
        // Both isLogin and isTourist go through getAuthBean, so they may read preferences when
        // nothing is in memory and always give opposite answers.
        return getAuthBean()!=null;
    }

    @Override
    public boolean isTourist() {
        return getAuthBean()==null;
    }

    /****************************网络数据操作*******************************/
    /**
     * @see com.torraren.smart.data.source.repository.i.IAuthRepository#refreshToken()
     */
    @Override
    public void refreshToken() {

    }

    /**
     * @see IAuthRepository#refreshTokenSyn()
     */
    @Override
    public Call<AuthBean> refreshTokenSyn() {
        return null;
    }
}
