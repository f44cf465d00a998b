/*
 * Sends feeder commands to one device over MQTT and turns the device's reply into feedback on the
 * edit screen. Each public method shows a loading indicator and wraps
 * MqttManager.publishToDevice's callback in an RxJava Single. The Single serializes the bean with
 * the app's Gson on the io scheduler, parses the reply with Gson, and handles the result on the
 * main thread. Every success and error path removes the callback registered for that device and
 * command code and dismisses the loading indicator. extraMeal keeps its subscription in a field so
 * that a repeat call cancels the earlier one; addFeederPlan does not keep its subscription.
 */
package com.torraren.smart.modules.device.feeder.plan.edit;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.mqtt.AddFeederBean;
import com.torraren.smart.data.beans.mqtt.FeederPlanBean;
import com.torraren.smart.data.beans.mqtt.MqttResponseBean;
import com.torraren.smart.exception.OfflineException;
import com.torraren.smart.exception.OutTimeException;
import com.torraren.smart.modules.base.BasePresenter;
import com.torraren.smart.mqtt.IMqttCallback;
import com.torraren.smart.mqtt.MqttManager;
import com.zhiyicx.common.dagger.scope.ActivityScoped;
import com.zhiyicx.common.utils.ToastUtils;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScoped
public class FeederPlanEditPresenter extends BasePresenter<FeederPlanEditContract.View> implements FeederPlanEditContract.Presenter{

    /**
     * The view is supplied by dependency injection through FeederPlanEditPresenter_Factory.
     */
    @Inject
    FeederPlanEditPresenter(FeederPlanEditContract.View rootView) {
        super(rootView);
    }


    /**
     * Holds the extra-meal request that is currently running; it is null until the first extraMeal
     * call.
     */
    private Subscription extraMealSub;

    @Override
    public void extraMeal(final String deviceMac, final AddFeederBean feederPlanBean) {
        mView.showCenterLoading("");

        // Unsubscribing detaches the earlier request's chain before the field is replaced by the
        // new one.
        if (extraMealSub != null && !extraMealSub.isUnsubscribed()) {
            extraMealSub.unsubscribe();
        }
        // The chain runs create, then a Gson parse into MqttResponseBean, then delivery on the
        // main thread; a parse failure reaches onError.
        extraMealSub = Single.create(new Single.OnSubscribe<String>() {
            @Override
            public void call(SingleSubscriber<? super String> singleSubscriber) {
                // Serialization happens inside OnSubscribe, so it runs only on subscription and on
                // the io thread chosen by subscribeOn.
                String msg = AppApplication.AppComponentHolder.getAppComponent().gson().toJson(feederPlanBean);
                // Command code 83 must match the code passed to removePublicCallback in both
                // outcomes below.
                MqttManager.getInstance().publishToDevice(83, deviceMac, msg, new IMqttCallback() {
                    @Override
                    public void onSuccess(String response) {
                        singleSubscriber.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        singleSubscriber.onError(throwable);
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
        .map(msg -> AppApplication.AppComponentHolder.getAppComponent().gson().fromJson(msg, MqttResponseBean.class))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleSubscriber<MqttResponseBean>() {
            @Override
            public void onSuccess(MqttResponseBean mqttResponseBean) {
                // Only status 0 counts as success. For example, status 1 shows the failure toast,
                // dismisses loading and leaves the screen open.
                if (mqttResponseBean.getStatus() == 0){
                    ToastUtils.showToast("加餐成功");
                    mView.finish();
                }else {
                    ToastUtils.showToast("加餐失败");
                }
                // The callback is removed on both paths so the registration for this device and
                // code 83 does not outlive the request.
                MqttManager.getInstance().removePublicCallback(deviceMac, 83);
                mView.dismissCenterLoading();
            }

            @Override
            public void onError(Throwable error) {
                MqttManager.getInstance().removePublicCallback(deviceMac, 83);
                // Errors other than timeout or offline show the failure toast.
                if (error instanceof OutTimeException){
                    // A timeout shows a generic request-failed toast, and an offline device shows
                    // the device_offline string resource.
                    ToastUtils.showToast("请求失败");
                }else if (error instanceof OfflineException){
                    ToastUtils.showToast(AppApplication.getContext().getString(R.string.device_offline));
                }else {
                    ToastUtils.showToast("加餐失败");
                }
                mView.dismissCenterLoading();
            }
        });
    }

    @Override
    public void addFeederPlan(final String deviceMac, FeederPlanBean feederPlanBean) {
        mView.showCenterLoading("");
        // The count is derived from the list, so three plans give a count of 3; getPlans() must
        // not be null here.
        feederPlanBean.setCount(feederPlanBean.getPlans().size());
        // A device MAC of "AA" gives the topic "app/AA"; cmd 90 matches the code used for
        // publishing and for removing the callback.
        feederPlanBean.setTopic("app/"+deviceMac);
        feederPlanBean.setCmd(90);

        // This subscription is not stored, so a second call runs alongside the first.
        Single.create(new Single.OnSubscribe<String>() {
            @Override
            public void call(SingleSubscriber<? super String> singleSubscriber) {
                String msg = AppApplication.AppComponentHolder.getAppComponent().gson().toJson(feederPlanBean);
                MqttManager.getInstance().publishToDevice(90, deviceMac, msg, new IMqttCallback() {
                    @Override
                    public void onSuccess(String response) {
                        singleSubscriber.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        singleSubscriber.onError(throwable);
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
        .map(msg -> AppApplication.AppComponentHolder.getAppComponent().gson().fromJson(msg, FeederPlanBean.class))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleSubscriber<FeederPlanBean>() {
            @Override
            public void onSuccess(FeederPlanBean feederPlanBean) {
                MqttManager.getInstance().removePublicCallback(deviceMac, 90);
                // The parsed reply is not inspected, so any reply that parses counts as success;
                // the tagged EventBus post tells subscribers of "event_pet_info_update" to
                // refresh.
                EventBus.getDefault().post(new PetInfoBean(), "event_pet_info_update");
                mView.dismissCenterLoading();
                mView.finish();
            }

            @Override
            public void onError(Throwable error) {
                MqttManager.getInstance().removePublicCallback(deviceMac, 90);
                mView.dismissCenterLoading();
                // Timeouts and unknown errors show the same request-failed toast; only an offline
                // device shows a different message.
                if (error instanceof OutTimeException){
                    ToastUtils.showToast("请求失败");
                }else if (error instanceof OfflineException){
                    ToastUtils.showToast(AppApplication.getContext().getString(R.string.device_offline));
                }else {
                    ToastUtils.showToast("请求失败");
                }
            }
        });
    }
}
