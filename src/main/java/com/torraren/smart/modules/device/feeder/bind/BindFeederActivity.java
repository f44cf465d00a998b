/*
 * Binds a feeder by finding it over Bluetooth LE, sending it the Wi-Fi SSID and password, and then
 * registering it with the backend. onPostCreate reads the pet info and Wi-Fi credentials from the
 * intent, then either scans at once or turns Bluetooth on and lets the state receiver start the
 * scan when the adapter reports STATE_ON. The first scan result is claimed through mIsConnecting,
 * its UID is copied from the scan record, and the device is connected. A successful connection
 * stops the scan and calls deviceNotify, which writes the credentials only after notifications are
 * enabled. Notifications then return the device password (head 0x01) and the network result (head
 * 0x03), which leads to a password-error dialog or to addDevice. A 90-second timer, started with
 * each scan, shows a failure dialog if it runs out.
 */
package com.torraren.smart.modules.device.feeder.bind;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.ble.BleScanManager;
import com.torraren.smart.ble.TorraRenBLeTool;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.base.BaseActivity;
import com.torraren.smart.modules.device.add.AddDeviceActivity;
import com.torraren.smart.modules.device.confignet.ConfigNetWorkActivity;
import com.torraren.smart.net.BaseResponse;
import com.torraren.smart.widget.dialog.ConfirmDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.anko.ToastsKt;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindFeederActivity extends BaseActivity {
    @BindView(R.id.text_log)
    TextView mLogText;

    @BindView(R.id.img_send_password)
    View mSendPwdImg;
    @BindView(R.id.img_verify_password)
    View mVerifyPwdImg;
    @BindView(R.id.img_loading)
    ImageView mLoadImg;

    final String TAG = BindFeederActivity.class.getSimpleName();

    private PetInfoBean mPetInfoBean;

    public static final String SSID = "ssid";
    public static final String PASSWORD = "password";
    /**
     * Read from the extras keyed by SSID and PASSWORD and encoded by TorraRenBLeTool.setWifi for
     * the GATT write.
     */
    private String mSSID, mWifiPassword;
    private AnimationDrawable mLoadImgDrawable;
    /**
     * Timeout timer from outTime. A new call replaces it, and it is cancelled by onSendFailed, by
     * onDestroy and by its own onNext.
     */
    private Subscription mOutTimeSub;

    /**
     * Set when the first scan result is claimed, so later results are ignored. It is cleared on a
     * final connect error or a send failure. While it is true, Back asks for confirmation.
     */
    private boolean mIsConnecting = false;
    /**
     * Hex of the 8 password bytes from a head-0x01 notification. It is sent to the backend with
     * the UID.
     */
    private String mDevicePwd;
    /**
     * Hex of the 8 UID bytes from the scan record. It stays null if the record is shorter than 17
     * bytes.
     */
    private String mDeviceUid;

    /**
     * Starts the scan once Bluetooth reaches STATE_ON, the path taken after enableBluetooth in
     * onPostCreate. A missing extra defaults to 0, which matches no case.
     */
    private BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int action = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (action) {
                case BluetoothAdapter.STATE_ON: {
                    onScanDevice();
                }
                break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_feeder);
        // 注册广播
        IntentFilter intentFilter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
        registerReceiver(this.mStatusReceive, intentFilter);

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        this.mPetInfoBean = getIntent().getParcelableExtra(IntentExtra.PET_INFO_DATA);
        this.mSSID = getIntent().getStringExtra(SSID);
        this.mWifiPassword = getIntent().getStringExtra(PASSWORD);

        // Without pet info or with an empty SSID, the activity closes before any Bluetooth work
        // starts.
        if (this.mPetInfoBean == null || this.mSSID.isEmpty()){
            finish();
            return ;
        }

        // If Bluetooth is off, scanning waits for the receiver rather than starting here.
        if (BleManager.getInstance().isBlueEnable()) {
            onScanDevice();
        } else {
            BleManager.getInstance().enableBluetooth();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back only asks for confirmation while a device is claimed or being configured.
        if (!mIsConnecting) {
            super.onBackPressedSupport();
        } else {
            new ConfirmDialog.Builder(this)
                    .setTitleStr(getString(R.string.config_net_network_connection))
                    .setContentStr(getString(R.string.config_net_network_connection_back))
                    .setConfirmStr(getString(R.string.confirm), (dialog -> {
                        dialog.dismiss();
                        finish();
                    }))
                    .setCancel(getString(R.string.click_wrong), (Dialog::dismiss))
                    .build().show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mOutTimeSub != null) {
            this.mOutTimeSub.unsubscribe();
        }
        unregisterReceiver(mStatusReceive);
        BleScanManager.getInstance().destroy();
    }

    private void onScanDevice() {

        // Starts the loading animation and the timeout first. onSendFailed and the notification
        // handler later stop mLoadImgDrawable, which only outTime assigns.
        outTime();

        // 90000 ms matches the 90-second timeout set in outTime.
        BleScanManager.getInstance().setScanTime(90000);
        BleScanManager.getInstance().startScan("00000000-0086-8611-0002-013717033460", new BleScanManager.OnScanListener() {
            @Override
            public void onScanStarted(boolean success) {
                Log.e(TAG, "扫描" + (success ? "开始" : "失败"));
            }

            @Override
            public void onScanning(BleDevice result) {

            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {

                Log.e(TAG, "扫描" + scanResultList.toString());
            }

            @Override
            public void onLeScan(BleDevice result) {
                // Only one result is taken per claim. Results that arrive while the flag is true
                // are dropped.
                if (!mIsConnecting) {
                    mIsConnecting = true;
                    // The record must hold offset 9 plus 8 UID bytes, which is 17 bytes. For
                    // example, a 31-byte record gives bytes 9 to 16 as a 16-character hex UID.
                    if (result.getScanRecord() != null && result.getScanRecord().length >= 9 + 8) {

                        Log.e(TAG, "扫描" + ConvertUtils.bytes2HexString(result.getScanRecord()));

                        // 广播数据中第 9 字节起的 8 字节为设备 UID
                        byte[] bytesUid = new byte[8];
                        System.arraycopy(result.getScanRecord(), 9, bytesUid, 0, 8);
                        mDeviceUid = ConvertUtils.bytes2HexString(bytesUid);

                        Log.e(TAG, "扫描的UID:" + mDeviceUid);
                    }
                    // The connection is attempted even when no UID could be read.
                    connect(result);
                }
            }
        });
    }

    private void connect(BleDevice device) {
        // 连接
        Single.<BleDevice>create(subscriber -> {
            BleManager.getInstance().connect(device.getMac(), new BleGattCallback() {
                @Override
                public void onStartConnect() {
                    Log.e(TAG, "开始连接:" + device.getMac());
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    Log.e(TAG, "连接失败" + exception.toString());
                    subscriber.onError(new Throwable(exception.getDescription()));
                }

                @Override
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    // Stops the scan and starts the notify/write exchange before the Single
                    // reports success.
                    BleScanManager.getInstance().stopScan();
                    deviceNotify(bleDevice);
                    subscriber.onSuccess(bleDevice);
                }

                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

                }
            });
        }).retry(5).subscribe(new SingleSubscriber<BleDevice>() {
            @Override
            public void onSuccess(BleDevice value) {
                Log.e(TAG, "连接成功" + value.getMac());
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showShort(getString(R.string.feeder_bind_device_wifi_send_error_tip));
                // Releases the claim after all retries fail, so a later scan result can start a
                // new connection.
                mIsConnecting = false;
            }
        });
    }

    /**
     * Enables notifications on one characteristic of the feeder service and writes the credentials
     * to another. The write is issued only from onNotifySuccess, so the device's replies are not
     * missed.
     */
    final void deviceNotify(BleDevice bleDevice) {
        // 开启通知
        BleManager.getInstance().notify(bleDevice, "00008880-0086-8611-0002-013717033460", "00008881-0086-8611-0002-013717033460", new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                BleManager.getInstance().write(bleDevice, "00008880-0086-8611-0002-013717033460", "00008882-0086-8611-0002-013717033460", TorraRenBLeTool.setWifi(mSSID, mWifiPassword), new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e(TAG, "写入成功" + justWrite.length);
                        // The write callback is removed on both success and failure.
                        BleManager.getInstance().removeWriteCallback(bleDevice, "00008882-0086-8611-0002-013717033460");
                        // Marks the credentials as sent.
                        mSendPwdImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e(TAG, "写入失败" + exception.toString());
                        BleManager.getInstance().removeWriteCallback(bleDevice, "00008882-0086-8611-0002-013717033460");
                        onSendFailed();
                    }
                });
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                Log.e(TAG, "返回通知" + Arrays.toString(data));

                // Byte 2 of each notification is the reply head. It is -1 when the data is null or
                // shorter than 3 bytes, which sends the frame to the error branch.
                int head = (data != null && data.length > 2) ? data[2] & 0xFF : -1; //返回头

                // Needs 3 header bytes plus 8 password bytes, which is 11 bytes. A shorter
                // head-0x01 frame falls through to the error toast.
                if (head == 0x01 && data.length >= 3 + 8) {
                    byte[] devicePwd = new byte[8];
                    System.arraycopy(data, 3, devicePwd, 0, 8);// 密码
                    mVerifyPwdImg.setVisibility(View.VISIBLE);

                    mDevicePwd = ConvertUtils.bytes2HexString(devicePwd);

                } else if (head == 0x03 && data.length > 3) {
                    mLoadImgDrawable.stop();
                    mLoadImg.setVisibility(View.GONE);

                    mIsConnecting = true;

                    int result = data[3] & 0xFF;


                    switch (result) {
                        case 0x00:
                            showPasswordErrDialog();
                            break;
                        case 0x01:
                            addDevice();
                            break;
                        case 0x02:
                            ToastUtils.showLong(getString(R.string.feeder_bind_device_connect_success_but_bad_network));
                            addDevice();
                            break;
                    }

                } else {
                    ToastUtils.showLong("返回数据错误，配网失败");
                }
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.e(TAG, "通知失败" + exception.toString());
                onSendFailed();
            }
        });
    }

    /**
     * Undoes outTime: it cancels the timer, hides and stops the loading animation, and releases
     * the claim.
     */
    private void onSendFailed() {
        if (this.mOutTimeSub != null) {
            this.mOutTimeSub.unsubscribe();
        }
        mLoadImgDrawable.stop();
        mLoadImg.setVisibility(View.GONE);
        mIsConnecting = false;
        ToastUtils.showShort(getString(R.string.feeder_bind_device_wifi_send_error_tip));
    }

    private void showPasswordErrDialog() {

        // Notifications arrive asynchronously and may come after the activity is destroyed, so no
        // dialog is built then.
        if (isDestroyed())
            return;

        // The only way out is the confirm button, which closes the activity, because outside
        // touches are disabled.
        new ConfirmDialog.Builder(this)
                .setTitleStr(getString(R.string.feeder_bind_device_wifi_password_error))
                .setContentStr(getString(R.string.feeder_bind_device_wifi_password_error_tip))
                .setConfirmStr(getString(R.string.confirm), (dialog -> {
                    dialog.dismiss();
                    finish();
                }))
                .setCanceledOnTouchOutside(false)
                .build().show();
    }

    /**
     * Same destroyed-activity guard as showPasswordErrDialog, since this is also reached from
     * notifications.
     */
    private void addDevice() {
        if (isDestroyed())
            return;

        // Asks whether the UID is already bound to this pet, retrying only that call up to five
        // times. A result of 0 triggers the addDevice request with the password; any other value
        // emits an empty BaseResponse instead. The result is handled on the main thread.
        AppApplication.AppComponentHolder
                .getAppComponent()
                .serviceManager()
                .getDeviceService()
                .isBind(mPetInfoBean.getId(), mDeviceUid)
                .retry(5)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .flatMap(integer -> integer == 0 ? AppApplication.AppComponentHolder
                        .getAppComponent()
                        .serviceManager()
                        .getDeviceService()
                        .addDevice(PetDeviceBean.TYPE_FEEDER, "torraren", mDeviceUid, mPetInfoBean.getId(), mDevicePwd) : Observable.create(subscriber -> subscriber.onNext(new BaseResponse<>())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        // Notifies listeners under the tag event_pet_info_update, then closes the
                        // earlier add-device and network-config screens along with this one.
                        EventBus.getDefault().post(new PetInfoBean(), "event_pet_info_update");
                        ToastsKt.longToast(getApplicationContext(), getString(R.string.feeder_bind_device_add_feeder_success)).show();
                        ActivityUtils.finishActivity(AddDeviceActivity.class);
                        ActivityUtils.finishActivity(ConfigNetWorkActivity.class);
                        finish();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // After the base handling, the server message is shown as a toast.
                        super.onFailure(message, code);
                        ToastsKt.longToast(getApplicationContext(), message).show();
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // After the base handling, a generic network error is shown.
                        super.onException(throwable);
                        ToastsKt.longToast(getApplicationContext(), getString(R.string.error_net_not_work)).show();
                    }
                });

    }

    /**
     * Shows the loading image, which must hold an AnimationDrawable for the cast to work, and
     * restarts the 90-second timeout, cancelling any earlier timer.
     */
    private void outTime() {
        mLoadImg.setVisibility(View.VISIBLE);
        mLoadImgDrawable = (AnimationDrawable) mLoadImg.getDrawable();
        mLoadImgDrawable.start();

        if (mOutTimeSub != null) {
            mOutTimeSub.unsubscribe();
        }
        // The timer runs on a new thread, but its result is delivered on the main thread so the
        // dialog can be shown.
        mOutTimeSub = Observable.timer(90, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The dialog only informs the user. Dismissing it does not close the
                        // activity or stop the scan.
                        new ConfirmDialog.Builder(BindFeederActivity.this)
                                .setTitleStr(getString(R.string.feeder_bind_device_wifi_connect_fail_tip))
                                .setContentStr("可能的原因: \n 手机蓝牙未开启 \n 手机连接的手机5G WiFi路由器 \n 手机和设备距离太远")
                                .setConfirmStr(getString(R.string.feeder_bind_device_wifi_distribution_network), (dialog -> {
                                    dialog.dismiss();
                                }))
                                .build().show();
                        // The timer fires only once, so its subscription is released here.
                        mOutTimeSub.unsubscribe();
                    }
                });
    }
}
