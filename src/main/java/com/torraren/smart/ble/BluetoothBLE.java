/*
 * Wraps the Android BLE stack for one scanner and one active GATT link, configured through Builder
 * with a service UUID, a scan duration and a scan listener. startScan runs a scan, filtered or
 * not, that a Handler stops after the configured time, and matching results go to OnScanListener.
 * connect opens a GATT link whose callback discovers services, keeps the discovered gatt in mGatt
 * and enables notifications on the notify characteristic; read, writer and notification then act
 * on mGatt. Incoming notifications reach OnBluetoothGattListener as raw bytes, and destroy tears
 * down the link, the scan and the callback references.
 */
package com.torraren.smart.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.ParcelUuid;
import android.support.annotation.NonNull;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class BluetoothBLE {
    private String TAG = BluetoothBLE.class.getSimpleName();
    private OnScanListener listener;
    private Context mContext;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Service UUID used both for the hardware scan filter and for the check in onScanResult;
     * Builder defaults it to the leash scan UUID string.
     */
    private String DEFAULT_BLUE_UUID;
    /**
     * Scan length in milliseconds, 60000 unless Builder.setScanTimer changes it.
     */
    private int SCAN_DEFAULT_TIME;
    private boolean isFilter;

    /**
     * The link that read, writer and notification act on; it is set only once service discovery
     * succeeds, not at connection.
     */
    private BluetoothGatt mGatt;
    /**
     * Connected links keyed by device address; entries are only added here.
     */
    private HashMap<String, BluetoothGatt> mGattHashMap = new HashMap<>();

    private OnBluetoothGattListener gattListener;

    private Handler mScanHandler;
    private final Runnable mStopScanRunnable = this::stopScan;

    private BluetoothBLE(Builder builder) {
        DEFAULT_BLUE_UUID = builder.uuid;
        SCAN_DEFAULT_TIME = builder.time;
        listener = builder.listener;
        isFilter = builder.isFilter;
        mContext = builder.context;
        init();
    }

    //扫描回调
    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            ScanRecord record = result.getScanRecord();
            if (listener != null && record != null && record.getServiceUuids() != null) {
                Log.e("ScanCallback", record.toString());
                // This check runs even when the scan uses the hardware filter, so only
                // advertisements listing DEFAULT_BLUE_UUID reach the listener; results without a
                // record or a service list are dropped silently.
                if (record.getServiceUuids().contains(new ParcelUuid(UUID.fromString(DEFAULT_BLUE_UUID)))) {
                    listener.onScanResult(BleManager.getInstance().convertBleDevice(result));
                }else return;
            }
        }
    };

    //连接回调
    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String address = gatt.getDevice().getAddress();
            // Any status other than success closes the link, whatever the new state is.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (BluetoothProfile.STATE_CONNECTED == newState) {
                    mGattHashMap.put(address, gatt);
                    Log.e(TAG, gatt.getDevice().getName()+"连接成功");
                    // The link goes into the map at connection, but mGatt is set only in
                    // onServicesDiscovered below.
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    disConnect(gatt);
                    Log.e(TAG, gatt.getDevice().getName()+"连接断开" );
                }
            } else {
                disConnect(gatt);
                Log.e(TAG, gatt.getDevice().getName() +"连接失败:" + status);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // mGatt must be set before notification runs, because notification looks up the
                // service through mGatt rather than through its argument.
                mGatt = gatt;
                notification(gatt);
                List<BluetoothGattService> services = gatt.getServices();
                // The loops below only log the UUIDs of the services, characteristics and
                // descriptors.
                for (BluetoothGattService gattService : services) {
                    Log.e(TAG, "蓝牙服务:" +  gattService.getUuid());
                    List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristics) {
                        int charaProp = characteristic.getProperties();
                        Log.e(TAG, "蓝牙属性:" + characteristic.getUuid()+" properties:"+ charaProp);
                        for (BluetoothGattDescriptor descriptor : characteristic.getDescriptors()){
                            Log.e(TAG, "Descriptor:" + descriptor.getUuid());
                        }
                    }
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS)
                ToastUtils.showShort("读取数据成功" + new String(characteristic.getValue()));

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS)
                ToastUtils.showShort("写入数据成功");

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (gattListener != null) {

                byte[] bytes = characteristic.getValue();
                // Builds a hex dump for the log: a byte of -1 becomes 255 after masking and prints
                // as ff, while 5 prints as 5 without a leading zero.
                String[] s = new String[bytes.length];
                for (int i = 0; i<bytes.length;i++){
                    s[i] = Integer.toHexString(bytes[i] & 0xFF);
                }
                Log.e("蓝牙通知", Arrays.toString(s));
                // The listener gets the characteristic's bytes only when one is registered;
                // otherwise the notification is not even logged.
                gattListener.onNotification(characteristic.getValue());
            }
        }
    };

    private void init() {
        final BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        // Returns before touching the adapter when the device lacks the BLE system feature,
        // leaving mBluetoothAdapter null, so startScan only reports onScanFinish and disconnect
        // does nothing.
        if (!isSupportBle()) {
            ToastUtils.showShort("Not Support BluetoothBLE 4.0");
            return;
        }
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter from BluetoothManager overrides the default adapter read on the line before.
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            ToastUtils.showShort("Don't Found The Bluetooth Module");
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ActivityUtils.startActivity(intent);
        }
    }


    /**
     * 判断手机是否支持ble
     */
    public boolean isSupportBle() {

        return mContext.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * 扫描
     */
    public void startScan() {
        // When the adapter is missing or off, control falls to the else branch and the listener is
        // told at once that the scan finished.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {

            // Filtered scans pass the service UUID to the scanner in low-latency mode; unfiltered
            // scans use default settings and rely on the check in onScanResult.
            if (isFilter) {
                //扫描16进制的service符合过滤
                List<ScanFilter> filters = new ArrayList<>();
                filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(DEFAULT_BLUE_UUID)).build());
                ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                mBluetoothAdapter.getBluetoothLeScanner().startScan(filters, scanSettings, mScanCallback);
            }else {
                mBluetoothAdapter.getBluetoothLeScanner().startScan(mScanCallback);
            }
           // Reuses one Handler bound to the Looper of the first calling thread, and cancels any
           // pending stop so that a repeated call restarts the full scan time.
           if (mScanHandler == null) mScanHandler = new Handler();
           mScanHandler.removeCallbacks(mStopScanRunnable);
           mScanHandler.postDelayed(mStopScanRunnable, SCAN_DEFAULT_TIME);
        } else if (listener != null) listener.onScanFinish();
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        // Called both by the timer and directly, and each call reports onScanFinish; the pending
        // timer is not cancelled here, so a manual stop is followed by another onScanFinish when
        // the timer fires.
        if (null != mBluetoothAdapter && null != mScanCallback) {
            mBluetoothAdapter.getBluetoothLeScanner().stopScan(mScanCallback);
            if (listener != null) listener.onScanFinish();
        }

    }


    /**
     * 读取
     */
    public boolean read() {
        if (mGatt == null) return false;
        // Tries each readable characteristic of the service in order and returns true at the first
        // read the stack starts; the value arrives later in onCharacteristicRead.
        BluetoothGattService gattService = mGatt.getService(UUID.fromString(BleConfig.UUID_SERVICE));
        List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
        for (BluetoothGattCharacteristic gc : characteristics) {
            if ((gc.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                if (mGatt.readCharacteristic(gc)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 写入数据
     */
    public boolean writer(@NonNull byte[] bytes) {
        // Returns false when there is no discovered link or no matching service.
        if (mGatt == null) return false;

        BluetoothGattService gattService = mGatt.getService(UUID.fromString(BleConfig.UUID_SERVICE));
        if (gattService != null) {
            List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                if ((characteristic.getProperties() | BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                    characteristic.setValue(bytes);
                    // Uses write-without-response; the first characteristic whose write the stack
                    // accepts also has local notification turned on, and the method returns true.
                    characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                    if (mGatt.writeCharacteristic(characteristic)) {
                        mGatt.setCharacteristicNotification(characteristic, true);
                        Log.e(TAG, "可写:" +  characteristic.getUuid());
                        return true;
                    }
                }
            }
        }

        return false;
    }


    /**
     * 描述通知
     */
    public void notification(BluetoothGatt gatt) {
        BluetoothGattService service = mGatt.getService(UUID.fromString(BleConfig.UUID_SERVICE));
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(BleConfig.UUID_NOTIFY));
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(BleConfig.UUID_NOTIFY_DESCRIPTOR));
        // Turning notifications on locally only routes them to the callback; writing
        // ENABLE_NOTIFICATION_VALUE to the 0x2902 descriptor asks the device to send them, and
        // that step is skipped when the characteristic has no such descriptor.
        gatt.setCharacteristicNotification(characteristic, true);
        if (null != descriptor) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }


    /**
     * 连接gatt
     *
     */
    public void connect(BluetoothDevice bluetoothDevice) {
        // autoConnect is false, so the stack makes a direct connection attempt instead of waiting
        // in the background for the device to appear.
        bluetoothDevice.connectGatt(mContext, false, mGattCallback);
    }

    /**
     * 断开gatt
     *
     */
    public void disconnect() {
        // Acts only on mGatt, so a link that connected but never finished service discovery is not
        // released here.
        if (null != mBluetoothAdapter) {
            if (mGatt != null) {
                mGatt.close();
                mGatt.disconnect();
            }
        }
    }

    public void destroy() {
        disconnect();
        // Cancels the stop timer and stops the scan without going through stopScan, so the
        // listener gets no onScanFinish.
        if (mScanHandler != null) mScanHandler.removeCallbacks(mStopScanRunnable);
        if (null != mBluetoothAdapter && null != mScanCallback && mBluetoothAdapter.isEnabled())
            mBluetoothAdapter.getBluetoothLeScanner().stopScan(mScanCallback);
        if (listener != null)
            listener = null;
        if (gattListener != null)
            gattListener = null;
        // After these assignments startScan and stopScan do nothing and read and writer return
        // false, since each of them checks the adapter or mGatt first.
        mGatt = null;
        mBluetoothAdapter = null;
        mScanCallback = null;
        mGattCallback = null;
    }


    private void disConnect(BluetoothGatt gatt) {
        // Used for any outcome other than a clean connect, so a failed or dropped link is released
        // right away.
        gatt.close();
        gatt.disconnect();
    }

    public static class Builder {
        private OnScanListener listener;
        private Context context;
        private boolean isFilter = false;
        /**
         * Defaults are the leash scan UUID and a 60-second scan; filtering stays off unless
         * setFilter(true) is called.
         */
        private String uuid = "00000000-0086-8611-3253-013717033460";
        private int time = 60000;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setFilter(boolean filter) {
            isFilter = filter;
            return this;
        }

        public Builder setFilterUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setScanTimer(int time) {
            this.time = time;
            return this;
        }

        public Builder setScanListener(OnScanListener listener) {
            this.listener = listener;
            return this;
        }

        public BluetoothBLE build() {
            return new BluetoothBLE(this);
        }
    }

    public interface OnScanListener {
        void onScanFinish();

        void onScanResult(BleDevice bluetoothDevice);
    }

    public interface OnBluetoothGattListener {
        void onNotification(byte[] bytes);
    }

    /**
     * Can be set or replaced at any time; onCharacteristicChanged reads this field on each
     * notification.
     */
    public void setOnBluetoothGattListener(OnBluetoothGattListener gattListener) {
        this.gattListener = gattListener;
    }
}
