/*
 * Talks to a feeder over MQTT to fetch, save and delete its feeding plan, and reports progress to
 * the view. Each request shows the centre loading indicator and publishes a JSON body for the
 * device MAC inside an RxJava Single. The JSON reply is parsed into a FeederPlanBean and reaches
 * the view on the main thread. A fetch uses command 82 and sorts the plan items by time of day.
 * Save and delete both use command 90 and post a pet-info update event on success. On every
 * outcome the MQTT callback for that MAC and command is removed and the loading indicator is
 * dismissed.
 */
package com.torraren.smart.modules.device.feeder.plan.list;

import android.content.Context;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.FeederPlanItemBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.mqtt.FeederPlanBean;
import com.torraren.smart.data.beans.mqtt.MqttRequestBean;
import com.torraren.smart.exception.OfflineException;
import com.torraren.smart.exception.OutTimeException;
import com.torraren.smart.mqtt.IMqttCallback;
import com.torraren.smart.mqtt.MqttManager;
import com.zhiyicx.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeederPlanListPresenter implements FeederPlanListContract.Presenter {

    private Context mContext;
    private FeederPlanListContract.View mView;

    /**
     * Subscriptions cancelled by destroy; only getFeederPlan adds to this list.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    public FeederPlanListPresenter(Context mContext, FeederPlanListContract.View view) {
        this.mContext = mContext;
        this.mView = view;
        // Gives the view a reference back to this presenter, so the view must be able to accept it
        // when the presenter is built.
        this.mView.setPresenter(this);
    }

    @Override
    public void destroy() {
        // Unsubscribing stops a pending fetch reply from reaching the view after the screen is
        // gone.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getFeederPlan(final String deviceMac) {
        mView.showCenterLoading("");

        Subscription subscription = Single.create(new Single.OnSubscribe<String>() {
            @Override
            public void call(SingleSubscriber<? super String> subscriber) {
                //构建MQTT桥接实体
                MqttRequestBean mqttRequestBean = new MqttRequestBean(82, "app/" + deviceMac);
                //桥接json发送
                String json = AppApplication.AppComponentHolder.getAppComponent().gson().toJson(mqttRequestBean);
                // The Single completes from the MQTT callback. A reply string becomes its success
                // value and any failure becomes its error, which onError below sorts by type.
                MqttManager.getInstance().publishToDevice(mqttRequestBean.getCmd(), deviceMac, json, new IMqttCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        subscriber.onSuccess(msg);
                    }

                    @Override
                    public void onError(Throwable reason) {
                        subscriber.onError(reason);
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                //从JSON转为对象
                .map(s -> AppApplication.AppComponentHolder.getAppComponent().gson().fromJson(s,
                        FeederPlanBean.class))
                .observeOn(Schedulers.computation())
                //对喂食计划做处理
                .map(feederPlanBean -> {
                    // A null or empty plan list skips sorting and the bean passes through
                    // unchanged.
                    List<FeederPlanItemBean> plans = feederPlanBean.getPlans();
                    if (plans != null && !plans.isEmpty()) {
                        //排序，根据小时和分钟
                        FeederPlanItemBean[] temp = plans.toArray(new FeederPlanItemBean[0]);
                        // For each position i, every later item that is earlier in the day is
                        // swapped into i, giving ascending order. Example: 8:30, 7:00, 12:00; at
                        // i=0, 12:00 stays and 7:00 swaps with 8:30; at i=1, 8:30 is before 12:00,
                        // so the result is 7:00, 8:30, 12:00.
                        for (int i = 0; i < temp.length; i++) {
                            for (int j = temp.length - 1; j > i; j--) {
                                // Compares minutes past midnight; for example 7:30 becomes 7*60+30
                                // = 450. The strict greater-than leaves equal times unswapped.
                                if (temp[i].getHour() * 60 + temp[i].getMinute() > temp[j].getHour() *
                                        60 + temp[j].getMinute()) {
                                    FeederPlanItemBean feederPlanItemBean = temp[i];
                                    temp[i] = temp[j];
                                    temp[j] = feederPlanItemBean;
                                }
                            }
                        }
                        // Swaps in a new ArrayList built from the sorted array, so the list object
                        // the bean held before is not reordered.
                        feederPlanBean.setPlans(new ArrayList<>(Arrays.asList(temp)));
                    }
                    return feederPlanBean;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<FeederPlanBean>() {
                    @Override
                    public void onSuccess(FeederPlanBean feederPlanBean) {
                        // The view gets the sorted plan before the callback is removed and the
                        // indicator is hidden.
                        mView.setFeederPlanBean(feederPlanBean);
                        //获取喂食计划成功后，移除回调
                        MqttManager.getInstance().removePublicCallback(deviceMac, 82);
                        mView.dismissCenterLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //获取喂食计划失败后，移除回调
                        MqttManager.getInstance().removePublicCallback(deviceMac, 82);
                        mView.dismissCenterLoading();
                        // A timeout gets fixed failure text and offline gets the localized offline
                        // string. Anything else passes the exception's own message, which may be
                        // null.
                        if (e instanceof OutTimeException) {
                            mView.getFeederPlanError("请求失败");
                        } else if (e instanceof OfflineException) {
                            mView.getFeederPlanError(AppApplication.getContext().getString(R.string.device_offline));
                        } else {
                            mView.getFeederPlanError(e.getMessage());
                        }
                    }
                });
        // Tracked so destroy can cancel this fetch.
        subscriptions.add(subscription);
    }

    @Override
    public void deleteFeederPlan(final String deviceMac, final FeederPlanBean feederPlanBean) {
        mView.showCenterLoading("");

        // The count comes from the list size, so getPlans() must not be null. Count, topic and cmd
        // are written into the caller's own bean before it is sent.
        feederPlanBean.setCount(feederPlanBean.getPlans().size());
        feederPlanBean.setTopic("app/" + deviceMac);
        feederPlanBean.setCmd(90);

        // The whole bean, plan list included, is the request body. Unlike the fetch, the reply is
        // not sorted.
        Single.create(new Single.OnSubscribe<String>() {
            @Override
            public void call(SingleSubscriber<? super String> subscriber) {
                //桥接json发送
                String json = AppApplication.AppComponentHolder.getAppComponent().gson().toJson(feederPlanBean);
                MqttManager.getInstance().publishToDevice(90, deviceMac, json, new IMqttCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        subscriber.onSuccess(msg);
                    }

                    @Override
                    public void onError(Throwable reason) {
                        subscriber.onError(reason);
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                //从JSON转为对象
                .map(s -> AppApplication.AppComponentHolder.getAppComponent().gson().fromJson(s,
                        FeederPlanBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<FeederPlanBean>() {
                    @Override
                    public void onSuccess(FeederPlanBean feederPlanBean) {
                        MqttManager.getInstance().removePublicCallback(deviceMac, 90);
                        //通知设置宠物信息发生改变
                        EventBus.getDefault().post(new PetInfoBean(), "event_pet_info_update");
                        // The view shows the bean parsed from the device reply, not the bean that
                        // was sent.
                        mView.setFeederPlanBean(feederPlanBean);
                        mView.dismissCenterLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback is removed first, in both outcomes.
                        MqttManager.getInstance().removePublicCallback(deviceMac, 90);
                        // Offline errors show the offline toast; any other error shows a generic
                        // failure toast before the loading indicator is dismissed.
                        if (e instanceof OutTimeException) {
                            ToastUtils.showToast("请求失败");
                        } else if (e instanceof OfflineException) {
                            ToastUtils.showToast(AppApplication.getContext().getString(R.string.device_offline));
                        } else {
                            ToastUtils.showToast("请求失败");
                        }
                        // The loading indicator goes only after the toast is shown.
                        mView.dismissCenterLoading();
                    }
                });
    }

    @Override
    public void setFeederPlan(final String deviceMac, final FeederPlanBean feederPlanBean) {
        mView.showCenterLoading("");

        // Same preparation as deleteFeederPlan: count from the list size, topic from the MAC,
        // command 90, all written into the caller's bean.
        feederPlanBean.setCount(feederPlanBean.getPlans().size());
        feederPlanBean.setTopic("app/" + deviceMac);
        feederPlanBean.setCmd(90);

        Single.create(new Single.OnSubscribe<String>() {
            @Override
            public void call(SingleSubscriber<? super String> subscriber) {
                //桥接json发送
                String json = AppApplication.AppComponentHolder.getAppComponent().gson().toJson(feederPlanBean);
                // Publishes with the same command 90 that was written into the bean's cmd field.
                MqttManager.getInstance().publishToDevice(90, deviceMac, json, new IMqttCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        subscriber.onSuccess(msg);
                    }

                    @Override
                    public void onError(Throwable reason) {
                        subscriber.onError(reason);
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                //从JSON转为对象
                .map(s -> AppApplication.AppComponentHolder.getAppComponent().gson().fromJson(s,
                        FeederPlanBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<FeederPlanBean>() {
                    @Override
                    public void onSuccess(FeederPlanBean feederPlanBean) {
                        // Cleanup and event posting match deleteFeederPlan, so listeners cannot
                        // tell a save from a delete.
                        MqttManager.getInstance().removePublicCallback(deviceMac, 90);
                        //通知设置宠物信息发生改变
                        EventBus.getDefault().post(new PetInfoBean(), "event_pet_info_update");
                        mView.setFeederPlanBean(feederPlanBean);
                        mView.dismissCenterLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MqttManager.getInstance().removePublicCallback(deviceMac, 90);
                        // Timeouts and unknown errors both show the fixed failure text; only
                        // offline gets its own localized message.
                        if (e instanceof OutTimeException) {
                            ToastUtils.showToast("请求失败");
                        } else if (e instanceof OfflineException) {
                            ToastUtils.showToast(AppApplication.getContext().getString(R.string.device_offline));
                        } else {
                            ToastUtils.showToast("请求失败");
                        }
                        mView.dismissCenterLoading();
                    }
                });
    }

    /**
     * No work happens on start; the plan is fetched only when getFeederPlan is called.
     */
    @Override
    public void start() {

    }
}
