/*
 * Binds a scanned BLE device to a pet on the server, then tries to connect to it, reporting each
 * outcome to the search view. bindPetLeash first asks the repository whether the MAC is already
 * bound. If it is, the chain fails with RepeatBindDeviceException, which the exception handler
 * turns into repeatBindDevice; otherwise the device is added. After a successful add,
 * connectDevice registers a connect callback, starts the connection and waits at most ten seconds,
 * and either outcome ends in bindLeashSuccess with the stored record.
 */
package com.torraren.smart.modules.device.bluetooth;

import com.clj.fastble.data.BleDevice;
import com.torraren.smart.R;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.ble.BleConnectCallback;
import com.torraren.smart.ble.FastBleManager;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.torraren.smart.exception.RepeatBindDeviceException;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.mvp.BasePresenter;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@FragmentScoped
public class BluetoothSearchPresenter extends BasePresenter<BluetoothSearchContract.View>
        implements BluetoothSearchContract.Presenter {

    /**
     * Repository for bind checks and device creation; it is set by member injection after
     * construction, so the constructor cannot use it.
     */
    @Inject
    PetDeviceRepository mPetLeashRepository;

    @Inject
    BluetoothSearchPresenter(BluetoothSearchContract.View rootView) {
        super(rootView);
    }

    @Override
    public void bindPetLeash(String name, final String mac, Long petId) {
        // The server gets the MAC without colons, e.g. AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF,
        // while the connection below uses the original form.
        String macStr = mac.replaceAll(":", "");
        addSubscrebe(mPetLeashRepository.isBind(petId, macStr)
                .flatMap(new Func1<Integer, Observable<PetDeviceBean>>() {
                    @Override
                    public Observable<PetDeviceBean> call(Integer isBind) {
                        // An isBind of 1 means the MAC is already bound, so the chain errors
                        // instead of adding a second record; any other value goes on to addDevice.
                        if (isBind == 1) {
                            return Observable.create(subscriber -> subscriber.onError(new RepeatBindDeviceException()));
                        } else {
                            return mPetLeashRepository.addDevice(PetDeviceBean.TYPE_LEASH, name, macStr, petId);
                        }
                    }
                }).subscribe(new BaseSubscribeForV2<PetDeviceBean>() {
                    @Override
                    protected void onSuccess(PetDeviceBean data) {
                        data.handleDate();
                        // 连接蓝牙
                        connectDevice(mac, data);
                        // After binding, an empty PetInfoBean is posted under the
                        // event_pet_info_update tag so that subscribers to that tag can react.
                        EventBus.getDefault().post(new PetInfoBean(), "event_pet_info_update");
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Server-side failures show the message and release the view's in-flight
                        // device.
                        mRootView.showSnackErrorMessage(message);
                        mRootView.bindLeashError();
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (throwable instanceof RepeatBindDeviceException) {
                            mRootView.repeatBindDevice();
                            return;
                        }
                        // Any other throwable is reported as a network error.
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.error_net_not_work));
                        mRootView.bindLeashError();
                    }
                }));
    }

    private void connectDevice(final String mac, PetDeviceBean data) {
        // timeout turns a connection that reports nothing within 10 seconds into an error, and
        // results are delivered on the main thread.
        addSubscrebe(Single.<PetDeviceBean>create(subscriber -> {
            // The callback is registered before connect so a quick result is not missed; it
            // completes the Single with the bound record or with an error.
            FastBleManager.getInstance().addConnectCallback(mac, new BleConnectCallback() {
                @Override
                public void connectSuccess(BleDevice bleDevice) {
                    subscriber.onSuccess(data);
                }

                @Override
                public void connectError(int errorType) {
                    subscriber.onError(new Exception("连接失败"));
                }
            });
            FastBleManager.getInstance().connect(mac);
            FastBleManager.getInstance().addConnectDevice(mac);
        }).subscribeOn(Schedulers.newThread())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<PetDeviceBean>() {
                    @Override
                    public void onSuccess(PetDeviceBean bleDevice) {
                        mRootView.bindLeashSuccess(data);
                        // 即使连接不成功也跳转设备首页
                        FastBleManager.getInstance().removeConnectCallback(mac);
                    }

                    @Override
                    public void onError(Throwable error) {
                        mRootView.bindLeashSuccess(data);
                        // The per-MAC callback is removed on both paths so it does not stay
                        // registered after this attempt.
                        FastBleManager.getInstance().removeConnectCallback(mac);
                    }
                }));
    }
}
