/*
 * Lets the user scan for Bluetooth LE devices, pick one and bind it to the pet passed in through
 * the activity intent. initData reads the pet and device type, picks a UUID filter from the type,
 * builds the scanner and starts the first scan. Scan results arrive through mOnScanListener, which
 * adds each new device to the list once. Tapping a row stores it in mConnectingDevice and asks the
 * presenter to bind it, and the presenter answers through bindLeashSuccess, bindLeashError or
 * repeatBindDevice. The success and repeat paths open the walk screen with the pet, the leash
 * record and the chosen BleDevice, then close the add-device screens.
 */
package com.torraren.smart.modules.device.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.clj.fastble.data.BleDevice;
import com.jakewharton.rxbinding.view.RxView;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.ble.BluetoothBLE;
import com.torraren.smart.ble.FastBleManager;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.device.add.AddDeviceActivity;
import com.torraren.smart.modules.device.leash.walk.LeashWalkActivity;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.common.utils.ActivityHandler;
import com.zhiyicx.common.utils.ConvertUtils;
import com.zhiyicx.common.utils.recycleviewdecoration.LinearDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @describe 蓝牙搜索
 */
public class BluetoothSearchFragment extends TSFragment<BluetoothSearchContract.Presenter> implements BluetoothSearchContract.View {

    /**
     * Intent extra key for the device type read in initData; a missing value reads as 0 and closes
     * the screen.
     */
    public final static String DEVICE_TYPE = "device_type";

    @BindView(R.id.iv_scan)
    ImageView mScanImg;

    @BindView(R.id.iv_rescan)
    ImageView mReScanImg;

    @BindView(R.id.tv_status)
    TextView mStatusTv;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * 扫描结果数据集（蓝牙设备）
     */
    private List<BluetoothDevice> mBluetoothDeviceList = new ArrayList<>();

    /**
     * Built in initData and released in onDestroy; it stays null when initData closes the screen
     * early.
     */
    private BluetoothBLE mBluetoothBLE;

    /**
     * True from startScan until onScanFinish clears it; while it is set, taps on the scan icon do
     * not start another scan.
     */
    private boolean isScanning;
    /**
     * Rotation loaded on the first startScan and reused afterwards; onScanFinish treats a null or
     * unstarted animation as no scan in progress.
     */
    private Animation mLoadAnimation;
    private BluetoothListAdapter mAdapter;
    /**
     * Backing list handed to the adapter; onScanResult checks whether it is empty to detect the
     * first result.
     */
    private List<BleDevice> mDataList;

    private PetInfoBean mPetInfoBean;

    /**
     * Device type from the intent: 1 or 2 chooses a scan UUID, and any other non-zero value scans
     * with an empty UUID filter.
     */
    private int mDeviceType;

    /**
     * Device whose bind is in progress; while non-null it blocks further row taps until
     * bindLeashError clears it, and its MAC is what getConnectingDeviceMac returns.
     */
    private BleDevice mConnectingDevice;

    @Override
    protected String setCenterTitle() {
        return getString(R.string.leash_search);
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_bluetooth_search;
    }

    @Override
    protected void initView(View rootView) {
        mDataList = new ArrayList<>();
        mAdapter = new BluetoothListAdapter(getContext(), R.layout.item_bluetooth_list, mDataList);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new LinearDecoration(0, ConvertUtils.dp2px(getContext(), 0.5f), 0, 0));
        mRecyclerView.setAdapter(mAdapter);
        // throttleFirst keeps only the first tap in each one-second window, and bindToLifecycle
        // ends the subscription with the fragment's lifecycle.
        RxView.clicks(mScanImg).throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(v -> {
                    // The icon switches to the scanning image before the isScanning check, so it
                    // changes even when a scan is already running.
                    mReScanImg.setImageResource(R.mipmap.ic_bluetooth_scanning);
                    if (isScanning) {
                        return;
                    }
                    // Clearing both the shown list and the seen-device list lets devices found in
                    // an earlier scan be listed again.
                    mAdapter.clear();
                    mBluetoothDeviceList.clear();
                    mAdapter.notifyDataSetChanged();
                    startScan();
                });
    }

    @Override
    protected void initData() {
        mPetInfoBean = mActivity.getIntent().getParcelableExtra(IntentExtra.PET_INFO_DATA);
        mDeviceType = mActivity.getIntent().getIntExtra(DEVICE_TYPE, 0);
        // Without a pet or a device type there is nothing to bind to, so the host activity is
        // closed and no scanner is built.
        if (mPetInfoBean == null || mDeviceType == 0) {
            getActivity().finish();
            return;
        }
        // Types other than 1 and 2 leave the filter empty.
        String filterUuid = "";
        switch (mDeviceType) {
            case 1:
                filterUuid = "00000000-0086-8611-3253-013717033460";
                break;
            case 2:
                filterUuid = "00000000-0086-8611-0002-013717033460";
                break;
        }
        // 准备蓝牙
        mBluetoothBLE = new BluetoothBLE.Builder(AppApplication.getContext())
                .setFilter(false)
                .setFilterUuid(filterUuid)
                .setScanListener(mOnScanListener)
                .build();
        // The first scan starts right away; later scans come from taps on the scan icon.
        startScan();
    }

    @Override
    public void onDestroy() {
        mOnScanListener = null;
        super.onDestroy();
        // The scanner is released after super.onDestroy, and only if initData built it.
        if (mBluetoothBLE != null) {
            mBluetoothBLE.destroy();
        }
    }

    @Override
    public void bindLeashSuccess(PetDeviceBean petLeashBean) {
        hideCenterLoading();
        // The pet's current type-1 device is looked up; binding a different MAC replaces it, so
        // the old device's connection is dropped, while rebinding the same MAC keeps it.
        PetDeviceBean oldPetDeviceBean = mPetInfoBean.getPetDeviceForType(1);
        if (oldPetDeviceBean != null && !TextUtils.equals(petLeashBean.getMac(), oldPetDeviceBean.getMac())) {
            // 覆盖绑定，断开之前连接的设备
            Log.e(TAG, "覆盖断开" + oldPetDeviceBean.getMac());
            FastBleManager.getInstance().disconnect(oldPetDeviceBean.getMac());
        }

        // mConnectingDevice is sent as the BLE device even when the connect attempt failed or
        // timed out, because the presenter calls this method in both cases.
        startActivity(new Intent(getActivity(), LeashWalkActivity.class)
                .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) mPetInfoBean)
                .putExtra("leash_device", (Parcelable) petLeashBean)
                .putExtra("ble_device", mConnectingDevice)
                .putExtra("bind_device", true));
        // Both the add-device screen and this screen are closed once the walk screen is started.
        ActivityHandler.getInstance().removeActivity(AddDeviceActivity.class);
        mActivity.finish();
    }

    @Override
    public void bindLeashError() {
        hideCenterLoading();
        // Clearing the in-flight device lets the user tap another row.
        mConnectingDevice = null;
    }

    @Override
    public void repeatBindDevice() {
        hideCenterLoading();
        // When the MAC is already bound, the pet's existing type-1 record goes to the walk screen
        // instead of a new one; with no such record only the loading dialog is hidden.
        PetDeviceBean oldPetLeashBean = mPetInfoBean.getPetDeviceForType(1);
        if (oldPetLeashBean == null) {
            return;
        }
        startActivity(new Intent(getActivity(), LeashWalkActivity.class)
                .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) mPetInfoBean)
                .putExtra("leash_device", (Parcelable) oldPetLeashBean)
                .putExtra("ble_device", mConnectingDevice)
                .putExtra("bind_device", true));
        ActivityHandler.getInstance().removeActivity(AddDeviceActivity.class);
        mActivity.finish();
    }

    @Override
    public String getConnectingDeviceMac() {
        // Null when no bind is in progress.
        return mConnectingDevice == null ? null : mConnectingDevice.getMac();
    }

    /**
     * 开始扫描蓝牙设备
     */
    private void startScan() {
        // The scanner starts before the flag and status text are set; the rotation is loaded only
        // on the first call and reused by later ones.
        mBluetoothBLE.startScan();
        isScanning = true;
        mStatusTv.setText(R.string.leash_search_status_scanning);
        if (mLoadAnimation != null) {
            mScanImg.startAnimation(mLoadAnimation);
        } else {
            mLoadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bluetooth_rotate_anim);
            // A linear interpolator keeps the rotation speed even through each cycle.
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            mLoadAnimation.setInterpolator(linearInterpolator);
            mScanImg.setAnimation(mLoadAnimation);
            mScanImg.startAnimation(mLoadAnimation);
        }
    }

    /**
     * 点击设备，绑定并连接
     */
    private MultiItemTypeAdapter.OnItemClickListener mOnItemClickListener = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            // Only one bind runs at a time: taps are ignored while a device is being bound.
            if (mConnectingDevice != null) {
                return;
            }
            mConnectingDevice = mAdapter.getItem(position);
            // The MAC is passed with its colons; the presenter strips them for the server and
            // keeps them for connecting.
            mPresenter.bindPetLeash(mConnectingDevice.getName(), mConnectingDevice.getMac(), mPetInfoBean.getId());
            showCenterLoading(getString(R.string.device_ble_bluetooth_connection));
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            // Long presses are not consumed.
            return false;
        }
    };

    /**
     * 有新的设备扫描到回调
     */
    private BluetoothBLE.OnScanListener mOnScanListener = new BluetoothBLE.OnScanListener() {
        @Override
        public void onScanResult(BleDevice bleDevice) {
            // 仅添加新发现的设备
            if (mDataList.isEmpty()) {
                // The first result is added here and recorded in the seen list, so the contains
                // check below is then true and does not add it a second time.
                mAdapter.addItem(bleDevice);
                mBluetoothDeviceList.add(bleDevice.getDevice());
            }
            // BluetoothDevice equality is by hardware address, so a device reported again during a
            // scan is skipped.
            if (!mBluetoothDeviceList.contains(bleDevice.getDevice())) {
                mBluetoothDeviceList.add(bleDevice.getDevice());
                mAdapter.addItem(bleDevice);
            }
        }

        @Override
        public void onScanFinish() {
            // Returns without resetting anything when the views are unbound, when no animation was
            // ever loaded, or when it has not started.
            if (mScanImg == null || mLoadAnimation == null || !mLoadAnimation.hasStarted()) {
                return;
            }
            // Shows the rescan icon and clears isScanning so the next tap on the scan icon starts
            // a fresh scan.
            mReScanImg.setImageResource(R.drawable.ic_bluetooth_rescan);
            isScanning = false;
            mScanImg.clearAnimation();
            mStatusTv.setText(R.string.leash_search_scanned_device_list);
        }
    };
}
