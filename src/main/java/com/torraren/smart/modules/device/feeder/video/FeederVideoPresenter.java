/*
 * Runs the feeder video screen's presenter, which does two jobs: it builds share content and hands
 * it to the injected share policy, and it sends an extra-meal command to a feeder over MQTT,
 * reporting the result in a toast. Sharing takes two calls in order: shareShort stores the
 * content, and shareForType then shares through the same policy for one target. The four
 * share-callback methods at the end receive events from that policy and do nothing with them.
 */
package com.torraren.smart.modules.device.feeder.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.beans.mqtt.AddFeederBean;
import com.torraren.smart.data.beans.mqtt.MqttResponseBean;
import com.torraren.smart.exception.OfflineException;
import com.torraren.smart.exception.OutTimeException;
import com.torraren.smart.mqtt.IMqttCallback;
import com.torraren.smart.mqtt.MqttManager;
import com.zhiyicx.baseproject.impl.share.UmengSharePolicyImpl;
import com.zhiyicx.baseproject.share.OnShareCallbackListener;
import com.zhiyicx.baseproject.share.Share;
import com.zhiyicx.baseproject.share.ShareContent;
import com.zhiyicx.baseproject.share.SharePolicy;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.mvp.BasePresenter;
import com.zhiyicx.common.utils.ConvertUtils;
import com.zhiyicx.common.utils.ToastUtils;

import javax.inject.Inject;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class FeederVideoPresenter extends BasePresenter<FeederVideoContract.View> implements FeederVideoContract.Presenter , OnShareCallbackListener {

    /**
     * Filled in by the members injector after the constructor runs, so it is still null inside the
     * constructor.
     */
    @Inject
    public SharePolicy mSharePolicy;

    @Inject
    FeederVideoPresenter(FeederVideoContract.View rootView) {
        super(rootView);
    }

    /**
     * Registers this presenter as the share listener and stores a title and image on the policy.
     * Nothing is stored when no user is logged in, and shareForType then shares whatever content
     * the policy already held.
     */
    @Override
    public void shareShort(Bitmap bitmap) {
        ((UmengSharePolicyImpl)mSharePolicy).setOnShareCallbackListener(this);
        UserInfoBean userInfoBean = AppApplication.getmCurrentLoginAuth().getUser();
        if (userInfoBean != null) {
            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(userInfoBean.getName());
            // A null bitmap falls back to the app icon drawn on a white background, so the share
            // always carries an image.
            if(bitmap != null){
                shareContent.setBitmap(bitmap);
            }else {
                shareContent.setBitmap(ConvertUtils.drawBg4Bitmap(Color.WHITE, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon)));
            }
            mSharePolicy.setShareContent(shareContent);
        }
    }

    /**
     * Only passes the target to the policy. It depends on shareShort having set the content first.
     */
    @Override
    public void shareForType(Share share) {
        mSharePolicy.shareForType(share);
    }


    /**
     * Turns the callback-based MQTT publish into a Single. The bean is serialized and sent on the
     * io scheduler, the reply is parsed into MqttResponseBean, and the outcome is shown on the
     * main thread.
     */
    @Override
    public void extraMeal(String deviceMac, AddFeederBean addFeederBean) {
        // The subscriber is completed only from inside the MQTT callback, so the Single stays
        // pending until the manager calls onSuccess or onError.
        addSubscrebe(Single.create(subscriber -> {
            String mqttObj = AppApplication.AppComponentHolder.getAppComponent().gson().toJson(addFeederBean);
            MqttManager.getInstance().publishToDevice(83, deviceMac, mqttObj, new IMqttCallback() {
                @Override
                public void onSuccess(String json) {
                    subscriber.onSuccess(json);
                }
                @Override
                public void onError(Throwable throwable) {
                    subscriber.onError(throwable);
                }
            });
        }).subscribeOn(Schedulers.io())
                .map(o -> AppApplication.AppComponentHolder.getAppComponent().gson().fromJson((String) o, MqttResponseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<MqttResponseBean>() {
                    @Override
                    public void onSuccess(MqttResponseBean value) {
                        // A status of 0 shows the success toast, and any other status shows the
                        // failure toast. The callback registered for this device and code 83 is
                        // cleared in both cases.
                        if(value.getStatus() == 0){
                            ToastUtils.showToast("加餐成功");
                        }else {
                            ToastUtils.showToast("加餐失败");
                        }
                        MqttManager.getInstance().removePublicCallback(deviceMac, 83);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The callback is removed before any toast. Errors other than timeout and
                        // offline show the failure toast.
                        MqttManager.getInstance().removePublicCallback(deviceMac, 83);
                        // Timeouts and offline devices get their own messages, so the user can
                        // tell them apart from a command the device rejected.
                        if(error instanceof OutTimeException){
                            ToastUtils.showToast("请求失败");
                        }else if(error instanceof OfflineException){
                            ToastUtils.showToast(AppApplication.getContext().getString(R.string.device_offline));
                        }else {
                            ToastUtils.showToast("加餐失败");
                        }
                    }
                }));
    }

    /**
     * The listener is registered in shareShort, so the share policy calls these four methods, and
     * each one ignores the event.
     */
    @Override
    public void onStart(Share share) {

    }

    @Override
    public void onSuccess(Share share) {

    }

    @Override
    public void onError(Share share, Throwable throwable) {

    }

    @Override
    public void onCancel(Share share) {

    }
}
