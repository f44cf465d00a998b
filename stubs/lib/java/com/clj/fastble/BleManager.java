// Stand-in for FastBle's BleManager (com.clj.fastble is not served by any registry). It talks to peripherals that a
// device stand-in registers with addDevice(Peripheral): scans find them (none registered: scans find nothing),
// connects reach them, writes are handed to Peripheral.onWrite in 20-byte packets, and the peripheral answers with
// notifyFromDevice. Callbacks run on the main thread, as in the library; failed connects fail after the connect time-out.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BleManager {

    /** A BLE peripheral on the far side, played by a device stand-in. */
    public interface Peripheral {
        /** Bluetooth address, "AA:BB:CC:DD:EE:FF". */
        String getMac();

        String getName();

        int getRssi();

        /** The advertisement bytes reported by scans. */
        byte[] getScanRecord();

        /** One written packet (at most 20 bytes); answer with BleManager.getInstance().notifyFromDevice(...). */
        void onWrite(String serviceUuid, String characteristicUuid, byte[] data);
    }

    private static final int PACKET = 20;
    private static final BleManager INSTANCE = new BleManager();

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Map<String, Peripheral> mPeripherals = new ConcurrentHashMap<>();
    private final Map<String, Link> mConnected = new ConcurrentHashMap<>();
    private Context mContext;
    private long mConnectOverTime = 10000;
    private BleScanRuleConfig mScanRule = new BleScanRuleConfig.Builder().build();
    private Runnable mScanFinish;

    private static final class Link {
        final BleDevice device;
        final BleGattCallback callback;
        final BluetoothGatt gatt;
        final Map<String, BleNotifyCallback> notify = new ConcurrentHashMap<>();

        Link(BleDevice device, BleGattCallback callback, BluetoothGatt gatt) {
            this.device = device;
            this.callback = callback;
            this.gatt = gatt;
        }
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    // ---- device stand-in side ----

    public void addDevice(Peripheral peripheral) {
        mPeripherals.put(peripheral.getMac(), peripheral);
    }

    /** The peripheral goes away; a live connection ends as a passive disconnect. */
    public void removeDevice(String mac) {
        mPeripherals.remove(mac);
        Link link = mConnected.remove(mac);
        if (link != null) {
            mMain.post(() -> link.callback.onDisConnected(false, link.device, link.gatt, 0));
        }
    }

    /** The peripheral notifies on a characteristic; delivered if the app enabled notifications on it. */
    public void notifyFromDevice(String mac, String notifyUuid, byte[] data) {
        Link link = mConnected.get(mac);
        BleNotifyCallback callback = link != null ? link.notify.get(notifyUuid.toLowerCase()) : null;
        if (callback != null) {
            byte[] copy = data.clone();
            mMain.post(() -> callback.onCharacteristicChanged(copy));
        }
    }

    // ---- set-up ----

    /** A new application (e.g. the next test) starts with no connections and no scan. */
    public synchronized void init(Application application) {
        mContext = application;
        mConnected.clear();
        if (mScanFinish != null) {
            mMain.removeCallbacks(mScanFinish);
            mScanFinish = null;
        }
    }

    /**
     * The flag is ignored here, whereas FastBle's enableLog turns its internal logging on or off.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        mConnectOverTime = time;
        return this;
    }

    /**
     * The value is ignored, so writes and notify set-ups here never time out, whereas in FastBle
     * it bounds how long those operations wait for a result.
     */
    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        mScanRule = config;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager manager = mContext != null
                ? (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE) : null;
        return manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings("MissingPermission")
    public void enableBluetooth() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter != null) {
            adapter.enable();
        }
    }

    public BleDevice convertBleDevice(BluetoothDevice device) {
        return new BleDevice(device);
    }

    public BleDevice convertBleDevice(ScanResult result) {
        return new BleDevice(result.getDevice(), null, result.getRssi(),
                result.getScanRecord() != null ? result.getScanRecord().getBytes() : null);
    }

    private BleDevice deviceOf(Peripheral p) {
        return new BleDevice(getBluetoothAdapter().getRemoteDevice(p.getMac()), p.getName(), p.getRssi(),
                p.getScanRecord());
    }

    // ---- scanning ----

    public synchronized void scan(BleScanCallback callback) {
        if (!isBlueEnable() || mScanFinish != null) {
            mMain.post(() -> callback.onScanStarted(false));
            return;
        }
        List<BleDevice> found = new ArrayList<>();
        for (Peripheral p : mPeripherals.values()) {
            found.add(deviceOf(p));
        }
        mMain.post(() -> {
            callback.onScanStarted(true);
            for (BleDevice d : found) {
                callback.onLeScan(d);
                callback.onScanning(d);
            }
        });
        mScanFinish = () -> {
            synchronized (this) {
                mScanFinish = null;
            }
            callback.onScanFinished(found);
        };
        mMain.postDelayed(mScanFinish, mScanRule.getScanTimeOut());
    }

    public synchronized void cancelScan() {
        Runnable finish = mScanFinish;
        if (finish != null) {
            mMain.removeCallbacks(finish);
            mMain.post(finish);
        }
    }

    // ---- connections ----

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        return connect(new BleDevice(getBluetoothAdapter().getRemoteDevice(mac)), callback);
    }

    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        Peripheral p = mPeripherals.get(device.getMac());
        if (p == null || !isBlueEnable()) {
            mMain.postDelayed(() -> callback.onConnectFail(device,
                    new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!")), mConnectOverTime);
            return null;
        }
        BleDevice connected = deviceOf(p);
        BluetoothGatt gatt = null;
        try {
            gatt = connected.getDevice().connectGatt(mContext, false, new BluetoothGattCallback() {
            });
        } catch (RuntimeException ignored) {
            // no GATT object on this host; callers get null
        }
        Link link = new Link(connected, callback, gatt);
        mConnected.put(device.getMac(), link);
        mMain.post(() -> callback.onConnectSuccess(connected, link.gatt, BluetoothGatt.GATT_SUCCESS));
        return gatt;
    }

    public boolean isConnected(String mac) {
        return mac != null && mConnected.containsKey(mac);
    }

    public boolean isConnected(BleDevice device) {
        return device != null && isConnected(device.getMac());
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Link link : mConnected.values()) {
            list.add(link.device);
        }
        return list;
    }

    public void disconnect(BleDevice device) {
        Link link = device != null ? mConnected.remove(device.getMac()) : null;
        if (link != null) {
            mMain.post(() -> link.callback.onDisConnected(true, link.device, link.gatt, 0));
        }
    }

    public void disconnectAllDevice() {
        for (Link link : new ArrayList<>(mConnected.values())) {
            disconnect(link.device);
        }
    }

    public void destroy() {
        disconnectAllDevice();
        cancelScan();
    }

    // ---- I/O ----

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        // serviceUuid is never used and any notifyUuid is accepted once connected, whereas FastBle
        // looks the service and characteristic up on the GATT and reports a notify failure when
        // they are missing.
        Link link = device != null ? mConnected.get(device.getMac()) : null;
        if (link == null) {
            mMain.post(() -> callback.onNotifyFailure(
                    new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!")));
            return;
        }
        link.notify.put(notifyUuid.toLowerCase(), callback);
        mMain.post(callback::onNotifySuccess);
    }

    /** Splits data into 20-byte packets, hands each to the peripheral and reports each as written. */
    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        // Only the connection and the data are checked here, whereas FastBle also resolves
        // serviceUuid and writeUuid on the GATT and fails the write when that characteristic is
        // missing.
        Link link = device != null ? mConnected.get(device.getMac()) : null;
        Peripheral p = device != null ? mPeripherals.get(device.getMac()) : null;
        if (link == null || p == null || data == null || data.length == 0) {
            mMain.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    link == null ? "This device not connect!" : "data is Null!")));
            return;
        }
        int total = (data.length + PACKET - 1) / PACKET;
        for (int i = 0; i < total; i++) {
            final int current = i + 1;
            final byte[] packet = Arrays.copyOfRange(data, i * PACKET, Math.min(data.length, (i + 1) * PACKET));
            mMain.post(() -> {
                if (!mConnected.containsKey(device.getMac())) {
                    callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
                    return;
                }
                p.onWrite(serviceUuid, writeUuid, packet);
                callback.onWriteSuccess(current, total, packet);
            });
        }
    }

    /** Write results are handed to the callback given to write(), so there is nothing kept to remove. */
    public void removeWriteCallback(BleDevice device, String writeUuid) {
    }
}
