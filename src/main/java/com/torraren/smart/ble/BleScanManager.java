/*
 * Runs one app-wide BLE scan at a time and reports only devices that advertise a chosen service
 * UUID. startScan stores the filter and listener, starts the platform scanner and schedules
 * stopScan after the scan time. Each result goes through filterBleDevice, and a list of seen
 * devices makes each match reach onLeScan once per scan. stopScan empties that list, so the next
 * scan reports the same devices again.
 */
package com.torraren.smart.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.ParcelUuid;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.torraren.smart.base.AppApplication;

import java.util.ArrayList;
import java.util.List;

public class BleScanManager {
    private final String TAG = BleScanManager.class.getSimpleName();
    private int SCAN_TIME = 10000;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Devices already passed to onLeScan during the current scan; stopScan empties it.
     */
    private List<BleDevice> mBleDeviceList = new ArrayList<>();
    private OnScanListener mOnScanListener;
    private String mFilterUUid;
    private Handler mStopHandler;
    /**
     * Kept as a single instance so that removeCallbacks can cancel a pending stop when a new scan
     * starts.
     */
    private final Runnable mStopRunnable = this::stopScan;


    /**
     * 设置扫描时间
     */
    public void setScanTime(int time) {
        // Only raises the time: setScanTime(5000) is ignored and scans keep lasting 10000 ms,
        // while setScanTime(15000) makes them last 15 seconds.
        if (time > 10000){
            this.SCAN_TIME = time;
        }
    }

    // 在这里注册你对应的扫描接口,根据扫描的数据进行回调
    private ScanCallback mScanCallBack = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            Log.e(TAG,"扫描"+result);

            BleDevice bleDevice = filterBleDevice(result);
            if (mOnScanListener != null){
                // Every raw result reaches onScanning, whether or not it passes the UUID filter.
                mOnScanListener.onScanning(BleManager.getInstance().convertBleDevice(result));

                if (bleDevice == null)return;
                // The first match is added here, and the loop below then finds it in the list, so
                // it is not reported a second time.
                if (mBleDeviceList.isEmpty()){
                    mBleDeviceList.add(bleDevice);
                    mOnScanListener.onLeScan(bleDevice);
                }
                boolean found = false;
                for (BleDevice device : mBleDeviceList){
                    Log.e(TAG,"扫描过滤"+bleDevice);
                    // Devices are compared by their platform BluetoothDevice, which matches on
                    // hardware address.
                    if (result.getDevice().equals(device.getDevice())){
                        found = true;
                        break;
                    }
                }
                if (!found){
                    mBleDeviceList.add(bleDevice);
                    mOnScanListener.onLeScan(bleDevice);
                }
            }

        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            List<BleDevice> devices = new ArrayList<>();
            for (ScanResult scanResult : results){
                BleDevice bleDevice = filterBleDevice(scanResult);
                if (bleDevice != null)devices.add(bleDevice);
            }
            // Batched results are filtered the same way but not deduplicated, and go to
            // onScanFinished as a new list.
            if (mOnScanListener != null) mOnScanListener.onScanFinished(devices);

        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.e(TAG,"扫描错误"+errorCode);
            if (mOnScanListener != null) mOnScanListener.onScanStarted(false);
        }
    };

    private BleDevice filterBleDevice(ScanResult result){

        ScanRecord scanRecord = result.getScanRecord();
        BleDevice bleDevice = BleManager.getInstance().convertBleDevice(result);
        // A device matches only if its advertised service UUID list contains mFilterUUid; a result
        // with no scan record or no service UUIDs returns null.
        if (scanRecord != null && scanRecord.getServiceUuids() != null && !mFilterUUid.isEmpty()){
            if (scanRecord.getServiceUuids().contains(ParcelUuid.fromString(mFilterUUid))){
                Log.e(TAG,"uuid"+bleDevice);
                return bleDevice;
            }
        }

        return null;
    }

    public interface OnScanListener{

         void onScanStarted(boolean isScan);

        void onLeScan(BleDevice bleDevice);
        void onScanning(BleDevice bleDevice);
        void onScanFinished(List<BleDevice> devices);
    }

    private BleScanManager() {
        // Uses the application context, which stays valid for the life of this static singleton;
        // the adapter from BluetoothManager then replaces the default adapter fetched first.
        final BluetoothManager bluetoothManager = (BluetoothManager) AppApplication.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null){
            ToastUtils.showShort("Don't Found The Bluetooth Module");
            return;
        }
        // If Bluetooth is off, the user is asked to turn it on; startScan checks isEnabled again
        // on each call.
        if (!mBluetoothAdapter.isEnabled()){
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ActivityUtils.startActivity(intent);
        }
    }

    private static class BleScannerHolder{
        private final static BleScanManager sBleScanner = new BleScanManager();
    }

    public static BleScanManager getInstance(){
        return BleScannerHolder.sBleScanner;
    }

    public synchronized void startScan(String uuid,OnScanListener listener) {

        mFilterUUid = uuid;
        mOnScanListener = listener;

        // With no adapter or with Bluetooth off, the listener gets onScanStarted(false) and no
        // timer is set.
        if (null == mBluetoothAdapter || !mBluetoothAdapter.isEnabled()) {
            if (mOnScanListener != null) mOnScanListener.onScanStarted(false);
            return;
        }else {
            mBluetoothAdapter.getBluetoothLeScanner().startScan(mScanCallBack);
            // Cancels the stop timer of an earlier scan so it cannot end this one early; the new
            // Handler binds to the calling thread's Looper.
            if (mStopHandler != null) mStopHandler.removeCallbacks(mStopRunnable);
            mStopHandler = new Handler();
            mStopHandler.postDelayed(mStopRunnable, SCAN_TIME);
            if (mOnScanListener != null)mOnScanListener.onScanStarted(true);
        }
    }

    public synchronized void stopScan() {
        if (null != mBluetoothAdapter && mBluetoothAdapter.isEnabled())
            mBluetoothAdapter.getBluetoothLeScanner().stopScan(mScanCallBack);

        // Runs from the timer as well as from direct calls, and reports nothing to the listener.
        mBleDeviceList.clear();
    }

    public synchronized void destroy() {
        stopScan();
        // Dropping the listener keeps any further scan callbacks from reaching it.
        if (mOnScanListener != null)mOnScanListener = null;
    }
}
