/*
 * Wraps the FastBle library as one shared instance that connects to leash devices, subscribes to
 * their notify characteristic and writes commands, all under one fixed service UUID. Call init
 * first: it configures timeouts, stores the Application used by the preference helpers, and
 * registers the phone-state listener. A connect request records the MAC in mConnectingDevice and
 * hands mBleGattCallback to the library. On success bleNotify subscribes, then sends a time-sync
 * packet. Incoming notifications go to per-MAC callbacks and EventBus. Failed connections trigger
 * a scan followed by a reconnect. The auto-connect MAC set is persisted in shared preferences and
 * replayed by autoConnect.
 */
package com.torraren.smart.ble;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.modules.device.bluetooth.PetLeashDataDeal;
import com.zhiyicx.common.utils.SharePreferenceUtils;
import com.zhiyicx.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import rx.Completable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FastBleManager {
    private final String TAG = FastBleManager.class.getSimpleName();
    private Application mApplication;

    /**
     * Created on first getInstance call; the constructor sets nothing, so methods that read
     * mApplication depend on init having run.
     */
    private static FastBleManager mFastBleManager;
    private Subscription mConnectSubscribe;
    /**
     * MACs with a connection attempt in flight; connect and autoEnableConnect skip any MAC listed
     * here, and onConnectFail retries only MACs still listed. connect(BleDevice) appends without
     * checking, and List.remove drops one occurrence per call.
     */
    private List<String> mConnectingDevice = new ArrayList<>();
    /**
     * Replaced wholesale by the persisted map in autoConnect, so it can become null; only the keys
     * are used, since addConnectDevice stores 0L for every value.
     */
    private Map<String, Long> mAutoConnectLeash = new HashMap<>();
    public static FastBleManager getInstance() {
        if (mFastBleManager == null) {
            synchronized (FastBleManager.class) {
                if (mFastBleManager == null) {
                    mFastBleManager = new FastBleManager();
                }
            }
        }
        return mFastBleManager;
    }

    /**
     * Library timeouts are in milliseconds: scans stop after 10 s, a connect attempt after 20 s,
     * and reads or writes after 5 s.
     */
    public void init(Application application) {
        mApplication = application;
        BleManager.getInstance().init(application);
        BleManager.getInstance()
                .initScanRule(new BleScanRuleConfig.Builder()
                        // 扫描超时时间
                        .setScanTimeOut(10000)
                        .build());

        BleManager.getInstance()
                .enableLog(true)
                .setConnectOverTime(20 *1000)
                .setOperateTimeout(5000);
        callRinging(mApplication);
    }
    /**
     * Per-MAC listeners for bytes received on the notify characteristic and for write failures;
     * add and remove lock on the map itself.
     */
    private static final Map<String, BleWriterCallback> WRITER_CALLBACK = new HashMap<>();
    /**
     * Per-MAC listeners fired when a device sends its online packet; onDestroy clears the writer
     * map but leaves this one.
     */
    private static final Map<String, BleConnectCallback> CONNECT_CALLBACK = new HashMap<>();

    /**
     * Tears down in order: pending scan, in-memory tracking, phone listener, then every library
     * connection via destroy.
     */
    public void onDestroy() {
        if (mConnectSubscribe != null) {
            mConnectSubscribe.unsubscribe();
        }
        WRITER_CALLBACK.clear();
        if (mAutoConnectLeash != null) {
            mAutoConnectLeash.clear();
        }
        mConnectingDevice.clear();
        if (mApplication != null) {
            TelephonyManager telephonyManager = (TelephonyManager) mApplication.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        destroy();
    }

    /**
     * Read-modify-write of the persisted set; adding an existing MAC only overwrites its 0L value.
     * The in-memory mAutoConnectLeash is not touched, so the change takes effect on the next
     * autoConnect.
     */
    public void addConnectDevice(String mac) {
        Map<String, Long> map = (Map<String, Long>) SharePreferenceUtils.getObject(mApplication, "leash_auto_connect_device");
       if (map == null) {
           map = new HashMap<>();

       }
        map.put(mac, 0L);
        SharePreferenceUtils.saveObject(mApplication, "leash_auto_connect_device", map);
    }

    /**
     * Does nothing when no map has been persisted yet; onDisConnected calls this after a confirmed
     * user-initiated disconnect.
     */
    public void removeConnectDevice(String mac) {
        Map<String, Long> map = (Map<String, Long>) SharePreferenceUtils.getObject(mApplication, "leash_auto_connect_device");
        if (map != null) {
            map.remove(mac);
            SharePreferenceUtils.saveObject(mApplication, "leash_auto_connect_device", map);
            Log.e(TAG, "移除自动连接：" + mac);
        }
    }

    public void enableBluetooth() {
        if (!BleManager.getInstance().isBlueEnable()) {
            BleManager.getInstance().enableBluetooth();
        }
    }

    /**
     * Reloads the persisted set on every call and starts an attempt for each non-empty MAC;
     * already connected or in-flight MACs are filtered out inside autoEnableConnect.
     */
    public void autoConnect() {
          mAutoConnectLeash = (Map<String, Long>) SharePreferenceUtils.getObject(mApplication, "leash_auto_connect_device");
        if (mAutoConnectLeash != null) {
            for (Map.Entry<String, Long> entry : mAutoConnectLeash.entrySet()) {
                String mac = entry.getKey();
                Log.e(TAG, "自动连接：" + mac);
                if (mac != null && !mac.isEmpty()) {
                    autoEnableConnect(mac);
                }
            }
        }
    }

    /**
     * The MAC is recorded before the library call, so a second call for the same device returns
     * early instead of opening a parallel attempt.
     */
    public synchronized void connect(String mac) {
        if (BleManager.getInstance().isConnected(mac) || mConnectingDevice.contains(mac)) {
            return;
        }
        mConnectingDevice.add(mac);
        BleManager.getInstance().connect(mac, mBleGattCallback);
        Log.e(TAG, "连接：" + mac);
    }

    public void connect(BleDevice device) {
        if (BleManager.getInstance().isConnected(device)) {
            return;
        }
        mConnectingDevice.add(device.getMac());
        BleManager.getInstance().connect(device, mBleGattCallback);
    }

    /**
     * Same guard as connect(String), but first asks the adapter to turn on when Bluetooth is off.
     */
    public synchronized void autoEnableConnect(String mac) {
        enableBluetooth();
        if (BleManager.getInstance().isConnected(mac) || mConnectingDevice.contains(mac)) {
            return;
        }
        mConnectingDevice.add(mac);
        BleManager.getInstance().connect(mac, mBleGattCallback);
        Log.e(TAG, "连接：" + mac);
    }

    /**
     * Only looks for the device and makes no connection itself; onConnectFail calls connect right
     * after this. An unfinished earlier scan is cancelled first, so one scan runs at a time.
     */
    public synchronized void scanConnect(String mac) {
        if (BleManager.getInstance().isConnected(mac)) {
            return;
        }
        if (mConnectSubscribe != null && !mConnectSubscribe.isUnsubscribed()) {
            mConnectSubscribe.unsubscribe();
        }
        Log.e(TAG, "扫描连接：" + mac);
        FastBleManager manager = this;
        // The Completable finishes as soon as the target MAC appears or the library scan ends.
        // Otherwise the 10-second Rx timeout fails it, and both outcomes cancel the scan and drop
        // the subscription on the main thread.
        mConnectSubscribe = Completable.create(subscriber -> {
            BleManager.getInstance()
                    .scan(new BleScanCallback() {
                        @Override
                        public void onScanStarted(boolean success) {
                        }

                        @Override
                        public void onScanning(BleDevice result) {
                            if (TextUtils.equals(result.getMac(), mac)) {
                                subscriber.onCompleted();
                            }
                        }

                        @Override
                        public void onScanFinished(List<BleDevice> scanResultList) {
                            subscriber.onCompleted();
                        }
                    });

        })
                .timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (BleManager.getInstance().isBlueEnable()) {
                        BleManager.getInstance().cancelScan();
                    }
                    manager.mConnectSubscribe.unsubscribe();

                }, throwable -> {
                    if (BleManager.getInstance().isBlueEnable()) {
                        BleManager.getInstance().cancelScan();
                    }

                    BleManager.getInstance().cancelScan();
                    manager.mConnectSubscribe.unsubscribe();
                });
    }


    /**
     * Builds a BleDevice from the MAC through the adapter. Removing the MAC from the in-flight
     * list first means a later onConnectFail for it logs and posts status only, without retrying.
     */
    public void disconnect(String mac) {
        BluetoothDevice device = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(mac);
        BleDevice device1 = BleManager.getInstance().convertBleDevice(device);
        mConnectingDevice.remove(mac);
        BleManager.getInstance().disconnect(device1);
        Log.e(TAG, "断开连接：" + mac);
    }


    /**
     * One callback instance serves every device, so each branch works from the BleDevice argument
     * rather than from shared fields.
     */
    private BleGattCallback mBleGattCallback = new BleGattCallback() {
        @Override
        public void onStartConnect() {
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            // Acts only if the library no longer reports the device connected. While the MAC is
            // still in flight and Bluetooth is on, the scan and connect calls put it back in the
            // list, so a failing device keeps retrying until disconnect(mac) removes it. Status 2
            // is posted in both branches.
            if (!BleManager.getInstance().isConnected(bleDevice)) {
                if (mConnectingDevice.contains(bleDevice.getMac())) {
                    mConnectingDevice.remove(bleDevice.getMac());
                    Log.e(TAG, "异常断开或连接失败" + bleDevice.getMac());
                    if (BleManager.getInstance().isBlueEnable()) {
                        scanConnect(bleDevice.getMac());
                        connect(bleDevice.getMac());
                    }
                } else {
                    Log.e(TAG, "设备已经删除，无需连接" + bleDevice.getMac());
                }
                // Status events carry the device at key 0 and a code at key 1: 2 for failure or
                // unrequested drop, 1 when the online packet arrives.
                SparseArray<Object> idData = new SparseArray<>();
                idData.put(0, bleDevice);
                idData.put(1, 2);
                EventBus.getDefault().post(idData, "event_ble_connect_status");
            } else {
                Log.e(TAG, "并未断开" + bleDevice.getMac());
            }

        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            Log.e(TAG, "成功连接" + bleDevice.getMac() + "gatt:" + gatt + "status:" + status);
            // Subscribing here is what eventually triggers the time sync and the online packet.
            bleNotify(bleDevice);
            mConnectingDevice.remove(bleDevice.getMac());
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            // For a requested disconnect the library may still report a connection, so it
            // disconnects again. Once confirmed, the MAC leaves the persisted auto-connect set,
            // the user is notified and the GATT is closed. An unrequested drop only posts status 2
            // and starts no retry.
            if (isActiveDisConnected) {
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    Log.e(TAG, "没有断开连接：" + bleDevice.getMac());
                    BleManager.getInstance().disconnect(bleDevice);
                    gatt.disconnect();
                } else {
                    Log.e(TAG, "成功断开连接" + bleDevice.getMac());
                    removeConnectDevice(bleDevice.getMac());
                    ToastUtils.showToast(AppApplication.getContext(), AppApplication.getContext().getString(R.string.device_ble_disconnect, bleDevice.getName()));
                    gatt.close();
                }
            } else {
                SparseArray<Object> idData = new SparseArray<>();
                idData.put(0, bleDevice);
                idData.put(1, 2);
                EventBus.getDefault().post(idData, "event_ble_connect_status");
            }
        }
    };


    /**
     * 订阅设备通知
     *
     * @param bleDevice
     */
    private void bleNotify(final BleDevice bleDevice) {

        // The notify characteristic ends in 8881 and the write characteristic in 8882, both under
        // service 8880; the same three UUID strings recur in both writer methods.
        BleManager.getInstance().notify(
                bleDevice,
                "00008880-0086-8611-3253-013717033460",
                "00008881-0086-8611-3253-013717033460",
                new BleNotifyCallback() {
                    @Override
                       public void onNotifySuccess() {
                        // Sent only after the subscription is active, so the device's reply can
                        // arrive through onCharacteristicChanged.
                        writer(bleDevice, PetLeashDataDeal.syncTime());
                    }

                       @Override
                       public void onNotifyFailure(BleException exception) {
                           Log.e(TAG, "通知失败" + exception.toString());
                       }

                             @Override
                             public void onCharacteristicChanged(byte[] data) {
                        // Byte 2 equal to 0x84 marks the online packet, which is when the device
                        // counts as connected for listeners; a notification shorter than three
                        // bytes throws here.
                        if (data[2] == (byte) 0x84) { //上线包
                            mConnectingDevice.remove(bleDevice.getMac());
                            BleConnectCallback callback = CONNECT_CALLBACK.get(bleDevice.getMac());
                            if (callback != null) {
                                callback.connectSuccess(bleDevice);
                            }
                            SparseArray<Object> idData = new SparseArray<>();
                            idData.put(0, bleDevice);
                            idData.put(1, 1);
                            EventBus.getDefault().post(idData, "event_ble_connect_status");
                        }
                                         // Every notification, including the online packet,
                                         // reaches the MAC's writer callback and is posted with
                                         // the raw bytes at key 1.
                                         BleWriterCallback callback = WRITER_CALLBACK.get(bleDevice.getMac());
                                         if (callback != null) {
                                             callback.writeSuccess(data);
                                         }
                               SparseArray<Object> idData = new SparseArray<>();
                               idData.put(0, bleDevice);
                               idData.put(1, data);
                             EventBus.getDefault().post(idData, "event_ble_leash_notify");
                                     }
                 });
    }

    /**
     * Internal write with no listener notification; success only logs the bytes written.
     */
    private void writer(BleDevice bleDevice, byte[] data) {
        BleManager.getInstance().write(
                bleDevice,
                "00008880-0086-8611-3253-013717033460",
                "00008882-0086-8611-3253-013717033460",
                data,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        String[] s1 = new String[justWrite.length];
                        for (int i = 0; i < justWrite.length; i++) {
                            // Masking makes negative bytes 0–255 before formatting, without zero
                            // padding: bytes 0x0A and 0xFF log as [a, ff].
                            String hexString = Integer.toHexString(justWrite[i] & 0xFF);
                            s1[i] = hexString;
                        }
                        Log.e(TAG, "写入成功" + Arrays.toString(s1));
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e(TAG, "写入失败" + exception.toString());
                    }
                });
    }

    public void destroy() {
       BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    /**
     * Registering again for the same MAC replaces the previous listener.
     */
    public void  addConnectCallback(String mac, BleConnectCallback callback) {
        synchronized (CONNECT_CALLBACK) {
            CONNECT_CALLBACK.put(mac, callback);
        }
    }

    public void removeConnectCallback(String mac) {
        synchronized (CONNECT_CALLBACK) {
            CONNECT_CALLBACK.remove(mac);
        }
    }

    public void addWriterCallback(String mac, BleWriterCallback callback) {
        synchronized (WRITER_CALLBACK) {
            WRITER_CALLBACK.put(mac, callback);
        }
    }

    public void removeWriterCallback(String mac) {
        synchronized (WRITER_CALLBACK) {
            WRITER_CALLBACK.remove(mac);
        }
    }

    /**
     * Writes to the first connected device whose MAC matches and returns. If none matches, the
     * listener gets writeError(0); a failed write gives writeError(1). Success calls nothing here,
     * because replies come back through onCharacteristicChanged.
     */
    public synchronized void writer(String mac, byte[] data) {
        BleWriterCallback callback = WRITER_CALLBACK.get(mac);
        List<BleDevice> devices = BleManager.getInstance().getAllConnectedDevice();
        for (BleDevice device :devices) {
            if (device != null && device.getMac().equals(mac)) {
                BleManager.getInstance().write(
                        device,
                        "00008880-0086-8611-3253-013717033460",
                        "00008882-0086-8611-3253-013717033460",
                       data,
                        new BleWriteCallback() {
                               @Override
                               public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                   // The library's callback for the write characteristic is
                                   // dropped after each outcome so it does not linger for the next
                                   // write.
                                   BleManager.getInstance().removeWriteCallback(device, "00008882-0086-8611-3253-013717033460");
                               }

                                 @Override
                                 public void onWriteFailure(BleException exception) {
                                     if (callback != null) {
                                            callback.writeError(1);
                                     }
                                     BleManager.getInstance().removeWriteCallback(device, "00008882-0086-8611-3253-013717033460");
                                  }
                           });

                return;

            }
        }

        // 没有找到已连接的设备
        if (callback != null) {
            callback.writeError(0);
        }
    }

    /**
     * 监听电话状态
     */
   private void callRinging(Context context){
        // Requires the telephony service; onDestroy unregisters the same listener with
        // LISTEN_NONE.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
    /**
     * Ringing sends call-remind 1 to every connected device and answering sends 0. Returning to
     * idle sends nothing, so the reminder is cleared only when a call is answered.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            Log.e(TAG, "onCallStateChanged:" + state);
            List<BleDevice> devices = BleManager.getInstance().getAllConnectedDevice();
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                //电话等待接听
                for (BleDevice device : devices) {
                    writer(device, PetLeashDataDeal.setCallRemind(1));
                }
            } else if(state == TelephonyManager.CALL_STATE_OFFHOOK) {
                //电话接听
                for (BleDevice device : devices) {
                    writer(device, PetLeashDataDeal.setCallRemind(0));
                }
            }
        }
    };
}
