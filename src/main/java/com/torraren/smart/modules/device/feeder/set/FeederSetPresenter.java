/*
 * Drives the feeder settings screen. It reads and writes a device's settings cache in the local
 * database, calls the server through PetDeviceRepository to rename or delete the device, and
 * exchanges commands with the device over MQTT through MqttManager. Settings travel as
 * FeederSetBean, turned to and from JSON with the app's shared Gson. Every MQTT method sends on
 * topic "app/" plus the device MAC or uid, shows the result, and calls removePublicCallback with
 * the same device and command number after either a reply or an error. Work wrapped in a Single
 * runs on the io scheduler and reports on the main thread, and each Rx subscription is handed to
 * addSubscrebe.
 */
package com.torraren.smart.modules.device.feeder.set;

import com.google.gson.Gson;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.DeviceSetBean;
import com.torraren.smart.data.beans.FeederSetBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.mqtt.MqttRequestBean;
import com.torraren.smart.data.source.local.DeviceSetBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.torraren.smart.exception.OfflineException;
import com.torraren.smart.mqtt.IMqttCallback;
import com.torraren.smart.mqtt.MqttManager;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.mvp.BasePresenter;
import com.zhiyicx.common.utils.ToastUtils;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@FragmentScoped
public class FeederSetPresenter extends BasePresenter<FeederSetContract.View> implements FeederSetContract.Presenter {

    /**
     * Dagger sets these two fields by injection after the constructor runs, so they are still null
     * inside the constructor.
     */
    @Inject
    PetDeviceRepository mPetDeviceRepository;

    @Inject
    DeviceSetBeanGreenDaoImpl mDeviceSetBeanGreenDao;

    /**
     * The injected constructor takes only the view. It passes rootView to BasePresenter, and the
     * methods below reach it as mRootView.
     */
    @Inject
    FeederSetPresenter(FeederSetContract.View rootView) {
        super(rootView);
    }
    /**
     * Loads the cached row for deviceMac on the io scheduler, parses its stored JSON string into a
     * FeederSetBean, and passes the bean to setFeederSet on the main thread. saveDeviceSetBeanToDB
     * writes the same JSON form. When no row exists the Single fails and the error handler does
     * nothing, so the view keeps what it already shows.
     */
    @Override
    public void getDBDeviceSetBean(String deviceMac) {
        addSubscrebe(Single.create(new Single.OnSubscribe<DeviceSetBean>() {
            @Override
            public void call(SingleSubscriber<? super DeviceSetBean> singleSubscriber) {
                DeviceSetBean deviceSetBean = mDeviceSetBeanGreenDao.getDeviceSetBeanForMac(deviceMac);
                // A missing row is reported as an error instead of a null success, because map
                // below would otherwise call getJsonStr on null.
                if (deviceSetBean != null) {
                    singleSubscriber.onSuccess(deviceSetBean);
                } else {
                    singleSubscriber.onError(new Exception("数据为空"));
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .map(new Func1<DeviceSetBean, FeederSetBean>() {
                    @Override
                    public FeederSetBean call(DeviceSetBean deviceSetBean) {
                        Gson gson = AppApplication.AppComponentHolder.getAppComponent().gson();
                        return gson.fromJson(deviceSetBean.getJsonStr(), FeederSetBean.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<FeederSetBean>() {
                    @Override
                    public void onSuccess(FeederSetBean bean) {
                        mRootView.setFeederSet(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }));
    }

    /**
     * Serializes bean to JSON and stores it under mac through insertOrReplace on the io scheduler.
     * getDBDeviceSetBean later looks the row up by that mac and parses the string back. Neither
     * outcome is reported to the view.
     */
    @Override
    public void saveDeviceSetBeanToDB(final String mac, final FeederSetBean bean) {
        addSubscrebe(Single.create(new Single.OnSubscribe<DeviceSetBean>() {
            @Override
            public void call(SingleSubscriber<? super DeviceSetBean> singleSubscriber) {
                Gson gson = AppApplication.AppComponentHolder.getAppComponent().gson();
                String feederSetStr = gson.toJson(bean);
                DeviceSetBean deviceSetBean = new DeviceSetBean();
                deviceSetBean.setMac(mac);
                deviceSetBean.setJsonStr(feederSetStr);
                mDeviceSetBeanGreenDao.insertOrReplace(deviceSetBean);
                singleSubscriber.onSuccess(deviceSetBean);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<DeviceSetBean>() {
                    @Override
                    public void onSuccess(DeviceSetBean bean) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }));
    }

    /**
     * Asks the server to detach deviceId from petId. On success it posts an empty PetInfoBean
     * tagged event_pet_info_update on the EventBus, unsubscribes from the MQTT topic
     * app/<deviceMac>, shows a success snack, and calls deleteDeviceSuccess. A server failure
     * shows the message as both a snack and a toast. Any other exception shows the network-error
     * text, and both failure paths end in deleteDeviceError.
     */
    @Override
    public void deleteDevice(Long petId, Long deviceId, final String deviceMac) {
        addSubscrebe(mPetDeviceRepository.deleteDevice(petId, deviceId)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        EventBus.getDefault().post(new PetInfoBean(), "event_pet_info_update");
                        MqttManager.getInstance().unsubscribe("app/" + deviceMac);
                        mRootView.showSnackSuccessMessage("删除成功");
                        mRootView.deleteDeviceSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                        ToastUtils.showToast(mContext,message);
                        mRootView.deleteDeviceError();
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        ToastUtils.showToast(mContext,mContext.getString(R.string.error_net_not_work));
                        mRootView.deleteDeviceError();
                    }
                }));
    }

    /**
     * deviceName is sent as the new device name. The view shows it only after the server accepts it.
     */
    @Override
    public void changeDeviceName(Long deviceId, final String deviceName, String password) {

        addSubscrebe(mPetDeviceRepository.updateDevice(deviceId, null, null, deviceName, password)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.setDeviceName(deviceName);
                        EventBus.getDefault().post(new PetInfoBean(), "event_pet_info_update");
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        ToastUtils.showToast(mContext,message);
                    }
                    @Override
                    protected void onException(Throwable e) {
                        // An OfflineException gets the device-offline text. Any other exception
                        // shows its own message and then the network-error text.
                        if(e instanceof OfflineException){
                            ToastUtils.showToast(mContext.getString(R.string.device_offline));
                        }else{
                            ToastUtils.showToast(e.getMessage());
                            ToastUtils.showToast(mContext,mContext.getString(R.string.error_net_not_work));
                        }
                    }
                }));
    }

    /**
     * Requests the current settings from the device with command 81 on topic app/<deviceMac>, then
     * parses the reply JSON into a FeederSetBean for setFeederSet. Unlike the other MQTT methods,
     * it calls publishToDevice directly rather than inside a Single. No scheduler switch is
     * applied here, and no subscription is handed to addSubscrebe.
     */
    @Override
    public void getFeederSet(final String deviceMac) {
        final MqttRequestBean requestBean = new MqttRequestBean(81, "app/" + deviceMac);
        Gson gson1 = AppApplication.AppComponentHolder.getAppComponent().gson();
        final String jsonStr = gson1.toJson(requestBean);
        MqttManager.getInstance().publishToDevice(requestBean.getCmd(), deviceMac, jsonStr, new IMqttCallback() {
            @Override
            public void onSuccess(String jsonData) {
                Gson gson = AppApplication.AppComponentHolder.getAppComponent().gson();
                FeederSetBean bean = gson.fromJson(jsonData, FeederSetBean.class);
                // Gson returns null for a null or empty reply string. In that case the raw reply
                // is shown in a toast and the view is not updated.
                if(bean != null){
                    mRootView.setFeederSet(bean);
                } else {
                    ToastUtils.showToast("数据为空" + jsonData);
                }
                // Removal runs on both the success and error paths, each time with the same device
                // and command that were published.
                MqttManager.getInstance().removePublicCallback(deviceMac, requestBean.getCmd());
            }

            @Override
            public void onError(Throwable throwable) {
                if(throwable instanceof OfflineException){
                    ToastUtils.showToast(mContext.getString(R.string.device_offline));
                }else{
                    ToastUtils.showToast(throwable.getMessage());
                }
                MqttManager.getInstance().removePublicCallback(deviceMac, requestBean.getCmd());
            }
        });
            }

    /**
     * Shows the loading indicator, publishes mFeederSetBean as JSON to device uid under cmd, and
     * shows the settings parsed from the device's reply. The Single completes only when the MQTT
     * callback fires, so the indicator stays up until MqttManager reports success or error. Both
     * outcomes hide it and call removePublicCallback.
     */
    @Override
    public void updateFeederSetUp(final String uid, final int cmd, final FeederSetBean mFeederSetBean) {
        mRootView.showCenterLoading("");
        addSubscrebe(Single.create(new Single.OnSubscribe<String>() {
            @Override
            public void call(SingleSubscriber<? super String> single) {
                // These setters change the bean the caller passed in, so the caller sees the new
                // cmd and topic afterwards.
                mFeederSetBean.setCmd(cmd);
                mFeederSetBean.setTopic("app/" + uid);
                Gson gson = AppApplication.AppComponentHolder.getAppComponent().gson();
                String json = gson.toJson(mFeederSetBean);
                MqttManager.getInstance().publishToDevice(cmd, uid, json, new IMqttCallback() {
                    @Override
                    public void onSuccess(String s) {
                        // Hands the MQTT reply into the Single, so it passes through map on its
                        // way to the main thread.
                        single.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable originJson) {
                        single.onError(originJson);
                    }
                });

            }
        }).subscribeOn(Schedulers.io())
                .map(new Func1<String, FeederSetBean>() {
            @Override
            public FeederSetBean call(String originJson) {
                        Gson gson = AppApplication.AppComponentHolder.getAppComponent().gson();
                return gson.fromJson(originJson, FeederSetBean.class);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<FeederSetBean>() {
            @Override
            public void onSuccess(FeederSetBean bean) {
                mRootView.setFeederSet(bean);
                // getCmd returns the cmd stored in the bean inside the Single, so the removal
                // matches the command that was published.
                MqttManager.getInstance().removePublicCallback(uid, mFeederSetBean.getCmd());
                mRootView.hideCenterLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                // An OfflineException gets the device-offline text. Other errors, including a
                // reply that Gson cannot parse in map, show the throwable's message.
                if(throwable instanceof OfflineException){
                    ToastUtils.showToast(mContext.getString(R.string.device_offline));
                }else{
                    ToastUtils.showToast(throwable.getMessage());
                }
                MqttManager.getInstance().removePublicCallback(uid, mFeederSetBean.getCmd());
                mRootView.hideCenterLoading();
            }
        }));
    }

    /**
     * Sends device uid a time stamp and a time zone under command 94 and shows the settings parsed
     * from the reply. The payload is built in an org.json JSONObject before subscribing, and the
     * JSON string is made with Gson inside the Single. As in updateFeederSetUp, the loading
     * indicator is hidden and the callback removed on both outcomes.
     */
    @Override
    public void syncFeederTime(final String uid,final long time,final int timeZone){
        final int cmd = 94;
        mRootView.showCenterLoading("");
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("CMD",cmd);
            jsonObject.put("Topic","app/" + uid);
            jsonObject.put("TimeStamp",time);
            jsonObject.put("TimeZone",timeZone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addSubscrebe(Single.create(new Single.OnSubscribe<String>() {
            @Override
            public void call(SingleSubscriber<? super String> single) {

                Gson gson = AppApplication.AppComponentHolder.getAppComponent().gson();
                String json = gson.toJson(jsonObject);
                MqttManager.getInstance().publishToDevice(cmd, uid, json, new IMqttCallback() {
                    @Override
                    public void onSuccess(String s) {
                        single.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable originJson) {
                        single.onError(originJson);
                    }
                });

            }
        }).subscribeOn(Schedulers.io())
                .map(new Func1<String, FeederSetBean>() {
                    @Override
                    public FeederSetBean call(String originJson) {
                        Gson gson = AppApplication.AppComponentHolder.getAppComponent().gson();
                        return gson.fromJson(originJson, FeederSetBean.class);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<FeederSetBean>() {
                    @Override
                    public void onSuccess(FeederSetBean bean) {
                        mRootView.setFeederSet(bean);
                        MqttManager.getInstance().removePublicCallback(uid, cmd);
                        mRootView.hideCenterLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if(throwable instanceof OfflineException){
                            ToastUtils.showToast(mContext.getString(R.string.device_offline));
                        }else{
                            ToastUtils.showToast(throwable.getMessage());
                        }
                        MqttManager.getInstance().removePublicCallback(uid, cmd);
                        mRootView.hideCenterLoading();
                    }
                }));
    }

    /**
     * Sends desTime under key DesTime with command 92 to device uid, then shows the settings
     * parsed from the reply, following the same Single pattern as syncFeederTime. On error it
     * shows the throwable's message for every exception type, with no separate device-offline
     * text.
     */
    @Override
    public void desTime(final String uid,final long desTime){
        final int cmd = 92;
        mRootView.showCenterLoading("");
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("Cmd",cmd);
            jsonObject.put("Topic","app/" + uid);
            jsonObject.put("DesTime",desTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addSubscrebe(Single.create(new Single.OnSubscribe<String>() {
            @Override
            public void call(SingleSubscriber<? super String> single) {

                Gson gson = AppApplication.AppComponentHolder.getAppComponent().gson();
                String json = gson.toJson(jsonObject);
                MqttManager.getInstance().publishToDevice(cmd, uid, json, new IMqttCallback() {
                    @Override
                    public void onSuccess(String s) {
                        single.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable originJson) {
                        single.onError(originJson);
                    }
                });

            }
        }).subscribeOn(Schedulers.io())
                .map(new Func1<String, FeederSetBean>() {
                    @Override
                    public FeederSetBean call(String originJson) {
                        Gson gson = AppApplication.AppComponentHolder.getAppComponent().gson();
                        return gson.fromJson(originJson, FeederSetBean.class);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<FeederSetBean>() {
                    @Override
                    public void onSuccess(FeederSetBean bean) {
                        mRootView.setFeederSet(bean);
                        MqttManager.getInstance().removePublicCallback(uid, cmd);
                        mRootView.hideCenterLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showToast(throwable.getMessage());
                        MqttManager.getInstance().removePublicCallback(uid, cmd);
                        mRootView.hideCenterLoading();
                    }
                }));
    }

    /**
     * Sends command 100 with only the command and topic app/<deviceMac>. A reply that parses as
     * FeederSetBean replaces the settings shown. A parse failure or an MQTT error shows the
     * throwable's message instead. The loading indicator is hidden and the callback removed either
     * way.
     */
    @Override
    public void factoryReset(final String deviceMac) {
        final int cmd = 100;
        mRootView.showCenterLoading("");
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("Cmd",cmd);
            jsonObject.put("Topic","app/" + deviceMac);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addSubscrebe(Single.create(new Single.OnSubscribe<String>() {
            @Override
            public void call(SingleSubscriber<? super String> single) {
                Gson gson = AppApplication.AppComponentHolder.getAppComponent().gson();
                String json = gson.toJson(jsonObject);
                MqttManager.getInstance().publishToDevice(cmd, deviceMac, json, new IMqttCallback() {
                    @Override
                    public void onSuccess(String s) {
                        single.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable originJson) {
                        single.onError(originJson);
                    }
                });

            }
        }).subscribeOn(Schedulers.io())
                .map(new Func1<String, FeederSetBean>() {
                    @Override
                    public FeederSetBean call(String originJson) {
                        Gson gson = AppApplication.AppComponentHolder.getAppComponent().gson();
                        return gson.fromJson(originJson, FeederSetBean.class);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<FeederSetBean>() {
                    @Override
                    public void onSuccess(FeederSetBean bean) {
                        mRootView.setFeederSet(bean);
                        MqttManager.getInstance().removePublicCallback(deviceMac, cmd);
                        mRootView.hideCenterLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showToast(throwable.getMessage());
                        MqttManager.getInstance().removePublicCallback(deviceMac, cmd);
                        mRootView.hideCenterLoading();
                    }
                }));
    }
    }
