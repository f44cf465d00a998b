/*
 * Shows and edits one leash's settings, keeping a single PetLeashBean that every view reads and
 * every settings command encodes. initData takes the bean from the arguments, the local cache or
 * the presenter, then finds the BLE device and, if it is connected, asks it for status.
 * Notifications tagged event_ble_leash_notify decode into the same bean, which is cached and
 * redrawn. Click handlers change bean fields and pass encoded bytes to writer, which runs one
 * write at a time behind a loading dialog with a 10-second timeout. Renaming and deletion also go
 * through the presenter, which answers through setPetLeashBean, deleteDeviceSuccess and
 * deleteDeviceError.
 */
package com.torraren.smart.modules.device.leash.set;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.jakewharton.rxbinding.view.RxView;
import com.torraren.smart.R;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.ble.FastBleManager;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.PetLeashBean;
import com.torraren.smart.data.beans.WebsiteInfoBean;
import com.torraren.smart.modules.device.bluetooth.PetLeashDataDeal;
import com.torraren.smart.modules.device.leash.walk.LeashWalkActivity;
import com.torraren.smart.modules.device.leash.walk.WalkManager;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.modules.settings.aboutus.CustomWEBActivity;
import com.torraren.smart.net.exception.ResultException;
import com.torraren.smart.tool.ImageLoader;
import com.torraren.smart.tool.MMKVTool;
import com.torraren.smart.utils.UnitUtils;
import com.torraren.smart.widget.dialog.ByteLimitEditDialog;
import com.torraren.smart.widget.dialog.ConfirmDialog;
import com.torraren.smart.widget.picker.TimePeriodPickerView;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.button.CombinationButton;
import com.zhiyicx.common.utils.ActivityHandler;
import com.zhiyicx.common.utils.SharePreferenceUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Settings screen for one leash. Each edit writes the whole bean
 * with PetLeashDataDeal.setParams, so each write also resends the light, mode, colour, night
 * period and reminder values. The views are redrawn only through updateLeash.
 */
public class LeashSetFragment extends TSFragment<LeashSetContract.Presenter> implements LeashSetContract.View {
    /**
     * Argument key for the PetDeviceBean read in initData; the device's MAC from it picks the
     * cache entry, the connected device and matching notifications.
     */
    public static String LEASH_DEVICE = "leash_device";
    /**
     * Argument key for a BleDevice; initData may replace it with one built from the MAC or with
     * the connected instance.
     */
    public static String BLUETOOTH_DEVICE = "bluetooth";

    @BindView(R.id.iv_head_icon)
    ImageView mHeadImg;
    @BindView(R.id.tv_device_name)
    TextView mDeviceNameText;
    @BindView(R.id.tv_device_mac)
    TextView mMacText;
    @BindView(R.id.tv_device_version)
    TextView mVersionText;
    @BindView(R.id.tv_device_status)
    TextView mStatusText;
    @BindView(R.id.bt_device_light_time)
    CombinationButton mNightLightTimeView;
    @BindView(R.id.switch_light)
    CheckBox mLightSwitch;
    @BindView(R.id.bt_device_walk_reminder)
    CombinationButton mWalkReminderView;
    @BindView(R.id.switch_call_reminder)
    CheckBox mCallReminderSwitch;
    @BindView(R.id.bt_device_light_mode)
    CombinationButton mLightModeView;
    @BindView(R.id.bt_device_light_color)
    CombinationButton mLightColorView;
    @BindView(R.id.tv_battery)
    TextView mBatteryText;
    @BindView(R.id.bt_device_name)
    CombinationButton mDeviceNameView;
    @BindView(R.id.iv_battery)
    ImageView mBatteryImgView;

    @BindView(R.id.bt_device_reset)
    CombinationButton mFactoryRestView;
    @BindView(R.id.bt_delete_device)
    View mDeleteBtn;
    @BindView(R.id.ll_call_reminder)
    View mCallReminderView;
    @BindView(R.id.ll_light_open)
    View mLightView;

    /**
     * Rebuilt on each walk reminder click; kept in a field so the picker's own buttons and
     * selection callback can reach the instance being shown.
     */
    private OptionsPickerView mOptionsPickerView;
    /**
     * Starts as an empty bean so handlers can encode it before any data arrives; later replaced
     * whole by initData or setPetLeashBean, or changed in place by handleData.
     */
    private PetLeashBean mPetLeashBean=new PetLeashBean();
    private PetInfoBean mPetInfoBean;
    private PetDeviceBean mLeashDevice;
    /**
     * The one pending write; writer cancels it before starting another, and onDestroy cancels it
     * so late callbacks do not reach a dead screen.
     */
    private Subscription mWriterSubscribe;
    /**
     * Target of every write; writer does nothing but toast while this is null or not connected.
     */
    private BleDevice mBleDevice;
    private String[] mTimeStrItems;
    /**
     * Minutes for the walk reminder, matched by index to leash_walk_time, so that array must have
     * no more entries than this one; picking the third row sets time to 10, and 0 shows as closed.
     */
    private int[] mTimeItems = {0, 5, 10, 15, 20, 30, 40, 50, 60, 120};
    /**
     * Indexed by the bean's lightMode in updateLeash, and a dialog's list position is stored as
     * that mode, so both sides must keep the same order.
     */
    private String[] mLightMode;
    /**
     * Same index rule as the mode array, applied to the bean's lightColor.
     */
    private String[] mLightColors;

    /**
     * The bundle must hold the keys read in initData; without any arguments initData closes the
     * activity.
     */
    public static LeashSetFragment init(Bundle bundle) {
        LeashSetFragment leashSetFragment = new LeashSetFragment();
        leashSetFragment.setArguments(bundle);
        return leashSetFragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.device_leash_setting);
    }

    @Override
    protected void initView(View rootView) {
        // Arrays are loaded before the handlers below, which index them on click.
        mTimeStrItems = getResources().getStringArray(R.array.leash_walk_time);
        mLightMode = getResources().getStringArray(R.array.leash_ring_light_mode);
        mLightColors = getResources().getStringArray(R.array.leash_ring_light_colors);

        // throttleFirst drops taps within one second of the first so only one dialog opens;
        // bindToLifecycle ends the subscription with the fragment's lifecycle.
        RxView.clicks(mDeviceNameView).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
                .subscribe(aVoid -> {
                   showEditDialog();
                });
        RxView.clicks(mLightView).compose(bindToLifecycle()).subscribe(aVoid -> {
            // Sends the flipped value but keeps neither the bean nor the CheckBox flipped. Both
            // change only when updateLeash runs after the device reports back.
            boolean light = mPetLeashBean.isLight();
            // Example: with the switch checked and the bean's light true, light is set false,
            // encoded, then put back to true, so a failed write leaves bean and screen as they
            // were.
            mPetLeashBean.setLight(!mLightSwitch.isChecked());
            byte[] payload = PetLeashDataDeal.setParams(mPetLeashBean);
            mPetLeashBean.setLight(light);
            writer(payload);
        });
        RxView.clicks(mNightLightTimeView).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    // The picker opens on the current night period; the chosen values are stored
                    // in the bean before encoding and stay there even if the write fails.
                    new TimePeriodPickerView.Builder(getActivity())
                            .setCurrentItems(mPetLeashBean.getNightStartHour(), mPetLeashBean.getNightStartMin(),mPetLeashBean.getNightEndHour(),mPetLeashBean.getNightEndMin())
                            .setSelectorListener((startHour, startMin, endHour, endMin) -> {
                                mPetLeashBean.setNightStartHour(startHour);
                                mPetLeashBean.setNightStartMin(startMin);
                                mPetLeashBean.setNightEndHour(endHour);
                                mPetLeashBean.setNightEndMin(endMin);
                                writer(PetLeashDataDeal.setParams(mPetLeashBean));
                            })
                            .build().show();
                });
        RxView.clicks(mCallReminderView).compose(bindToLifecycle()).subscribe(aVoid -> {
            // The bean is flipped here and the CheckBox waits
            // for updateLeash.
            mPetLeashBean.setCallRemind(!mCallReminderSwitch.isChecked());
            writer(PetLeashDataDeal.setParams(mPetLeashBean));
        });

        //走动提醒
        RxView.clicks(mWalkReminderView).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    // A fresh picker is built each time, so it always opens on its first row
                    // rather than the current time.
                    optionsPickerView().show();
                });
        RxView.clicks(mLightModeView).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    // The list position becomes the mode number; mode 3 hides the colour row in
                    // updateLeash once the device reports back.
                    new AlertDialog.Builder(getContext())
                            .setItems(mLightMode, (dialog, which) -> {
                                mPetLeashBean.setLightMode(which);
                                writer(PetLeashDataDeal.setParams(mPetLeashBean));
                            }).show();
                });
        RxView.clicks(mLightColorView).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    new AlertDialog.Builder(getContext())
                            .setItems(mLightColors, (dialog, which) -> {
                                mPetLeashBean.setLightColor(which);
                                writer(PetLeashDataDeal.setParams(mPetLeashBean));
                            }).show();
                });

        // Factory reset sends its own command rather than setParams, and nothing local changes
        // until the device next reports.
        RxView.clicks(mFactoryRestView).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    new ConfirmDialog.Builder(getContext())
                            .setTitleStr(getString(R.string.device_factory_reset))
                            .setContentStr(getString(R.string.device_confirm_factory_reset_tip))
                            .setConfirmStr(getString(R.string.confirm), dialog -> {
                                writer(PetLeashDataDeal.factoryReset());
                                dialog.dismiss();
                            })
                            .setCancel(getString(R.string.click_wrong), dialog -> dialog.cancel())
                            .build()
                            .show();
                });
        RxView.clicks(mDeleteBtn).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    // Deletion is refused while a walk runs for this pet and this leash's MAC; the
                    // check reads mPetInfoBean and mLeashDevice, so both must come from the
                    // arguments.
                    if(WalkManager.getInstance().IsWalking()&&WalkManager.getInstance().isCurrentPet(mPetInfoBean.getId(),mLeashDevice.getMac())){
                        showShortToast(getString(R.string.device_leash_unable_to_delete));
                        return;
                    }
                    new ConfirmDialog.Builder(getActivity())
                            .setTitleStr(getString(R.string.device_leash_delete_title))
                            .setContentStr(getString(R.string.device_leash_delete_content_hint))
                            .setConfirmStr(getString(R.string.delete), dialog -> {
                                // The button stays disabled until the presenter calls
                                // deleteDeviceSuccess or deleteDeviceError, so a second request
                                // cannot start meanwhile.
                                mPresenter.deleteDevice(mPetInfoBean.getId(),mLeashDevice.getDeviceId());
                                mDeleteBtn.setEnabled(false);
                                dialog.dismiss();
                            })
                            .setCancel(getString(R.string.click_wrong), dialog -> dialog.dismiss())
                            .build()
                            .show();
                });
    }

    @Override
    protected void initData() {
        // Without arguments there is no device to show, so the activity is closed.
        if(getArguments()!=null){
            PetLeashBean petLeashBean = getArguments().getParcelable(IntentExtra.DATA);
            mPetInfoBean = getArguments().getParcelable(IntentExtra.PET_INFO_DATA);
            mLeashDevice = getArguments().getParcelable(LEASH_DEVICE);
            mBleDevice = getArguments().getParcelable(BLUETOOTH_DEVICE);

            if(mPetInfoBean!=null){
                ImageLoader.displayRoundedCorners(mHeadImg,  ConvertUtils.dp2px(22), mPetInfoBean.getAvatar());
                mDeviceNameText.setText(mPetInfoBean.getName());
            }
            // A missing bean or one whose cmd is 0 counts as no device data; the cached copy for
            // this MAC is drawn at once while the presenter fetches, and its answer arrives in
            // setPetLeashBean.
            if(petLeashBean==null||petLeashBean.getCmd()==0){
                PetLeashBean petLeashBean1 = MMKVTool.getLeashSetData(mLeashDevice.getMac());
                mPresenter.getLeashSetBean(mLeashDevice.getMac());
                if(petLeashBean1!=null){
                    mPetLeashBean=petLeashBean1;
                    mPresenter.saveLeashSetBean(mLeashDevice.getMac(), mPetLeashBean);
                    updateLeash();
                }
            }else{
                // A bean passed in with a non-zero cmd is used as is, and no presenter fetch is
                // made.
                mPetLeashBean=petLeashBean;
                updateLeash();
            }

            if (mLeashDevice != null) {
                mDeviceNameView.setRightText(mLeashDevice.getName());
                mMacText.setText(getString(R.string.device_mac, mLeashDevice.getMac()));
                // A BleDevice is built from the adapter by MAC so writer has a target even when
                // the arguments hold none.
                BluetoothDevice device = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(mLeashDevice.getMac());
                if (device != null) {
                    mBleDevice = new BleDevice(device);
                }
            }
            // When the leash is among the connected devices, that instance becomes the write
            // target and a status request is sent; the reply comes back through updateStatus, and
            // return skips the offline text.
            List<BleDevice> devices = BleManager.getInstance().getAllConnectedDevice();
            if(devices!=null&&!devices.isEmpty()){
                for(BleDevice device:devices){
                    if(TextUtils.equals(device.getMac(),mLeashDevice.getMac()) ){
                        // 发送数据
                        mBleDevice=device;
                        writer(PetLeashDataDeal.getStatus());
                        return;
                    }
                }
            }
            // Reached only when the leash is not connected; this overwrites any status a cached
            // bean drew earlier.
            mStatusText.setText(getResources().getString(R.string.center_litter,getResources().getString(R.string.device_offline)));
        }else{
            mActivity.finish();
        }

    }
    @Override
    public void onDestroy() {
        // Cancelling here stops a pending write from touching views or the loading dialog after
        // the fragment is gone.
        if(mWriterSubscribe!=null){
            mWriterSubscribe.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick({ R.id.bt_device_help})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_device_help:
                // Help URL comes from website info in preferences: the first DeviceHelp entry with
                // type 1 wins; with none, a built-in default address opens.
                WebsiteInfoBean  infoBean = (WebsiteInfoBean) SharePreferenceUtils.getObject(getContext(), "website");
                String url=null;
                if(infoBean!=null&&infoBean.getDeviceHelp()!=null){
                    for(WebsiteInfoBean.DeviceHelp help:infoBean.getDeviceHelp()){
                        if(help.getType()==1){
                            url=help.getUrl();
                            break;
                        }
                    }
                }
                CustomWEBActivity.startToWEBActivity(getActivity(),url==null?"http://help.example/instructions.html":url, getString(R.string.instructions_for_use));
                break;
        }
    }


    private void showEditDialog() {
        // The dialog opens holding the name shown now.
        new ByteLimitEditDialog.Builder(getActivity())
                .setContentStr(mDeviceNameView.getRightText())
                .setConfirmStr(getString(R.string.confirm), dialog -> {
                    String contentStr=dialog.getEditString();
                    // Counts the encoded bytes, as the device does. 15 or more keeps the dialog
                    // open and changes nothing.
                    if(contentStr.getBytes().length>=15){
                        // Example: 14 ASCII letters pass; five characters that take three bytes
                        // each in UTF-8 make 15 and are refused.
                        showShortToast(getString(R.string.device_leash_name_over_limit));
                        return;
                    }
                    dialog.dismiss();
                    // Server and device are both told, and the button and bean take the new name
                    // at once without waiting for either result.
                    mPresenter.changeDeviceName(mLeashDevice.getDeviceId(),contentStr);
                    writer(PetLeashDataDeal.setName(contentStr));
                    mDeviceNameView.setRightText(contentStr);
                    mLeashDevice.setName(contentStr);
                })
                .setCancel(getString(R.string.cancel), dialog -> {
                    dialog.dismiss();
                }).build().show();
    }

    /**
     * Map key 0 holds the sending BleDevice and key 1 the raw bytes. Notifications arriving while
     * the fragment is not visible are dropped here, so they are neither cached nor drawn.
     */
    @Subscriber(tag = "event_ble_leash_notify")
    private void updateStatus(SparseArray<Object> map) {
        if(!isSupportVisible())return;
        BleDevice bleDevice = (BleDevice) map.get(0);
        if(mLeashDevice!=null&& TextUtils.equals(bleDevice.getMac(), mLeashDevice.getMac())){
            byte[] data = (byte[]) map.get(1);
            // handleData changes the bean in place; it is then cached by MAC and redrawn, in that
            // order.
            mPetLeashBean.handleData(data);
            if(mPresenter!=null){
                mPresenter.saveLeashSetBean(mLeashDevice.getMac(), mPetLeashBean);
            }
            updateLeash();
        }
    }

    /**
     * Redraws every bean-driven view; it reads the bean only and sends nothing.
     */
    private void updateLeash(){
        mVersionText.setText(getString(R.string.device_firmware_version, mPetLeashBean.getVersionStr()));
        // Status 0 shows standby; any other value shows walking.
        mStatusText.setText(getResources().getString(R.string.center_litter,getResources().getString( mPetLeashBean.getStatus() == 0 ? R.string.device_leash_status_standby : R.string.device_leash_status_walking)));
        mWalkReminderView.setRightText(mPetLeashBean.getTime()==0?getString(R.string.close):getString(R.string.device_leash_minute, String.valueOf(mPetLeashBean.getTime())));

        mCallReminderSwitch.setChecked(mPetLeashBean.isCallRemind());
        mLightSwitch.setChecked(mPetLeashBean.isLight());
        // With light off, the period, mode and colour rows hide; colour also hides when mode is 3.
        mNightLightTimeView.setVisibility(mPetLeashBean.isLight()?View.VISIBLE:View.GONE);
        mLightModeView.setVisibility(mPetLeashBean.isLight()?View.VISIBLE:View.GONE);
        mLightColorView.setVisibility(mPetLeashBean.isLight()&&mPetLeashBean.getLightMode()!=3?View.VISIBLE:View.GONE);
        mNightLightTimeView.setRightText(getString(R.string.device_leash_ring_light_time_period, UnitUtils.getZeroing(mPetLeashBean.getNightStartHour()),UnitUtils.getZeroing(mPetLeashBean.getNightStartMin()),UnitUtils.getZeroing(mPetLeashBean.getNightEndHour()),UnitUtils.getZeroing(mPetLeashBean.getNightEndMin())));

        int battery = mPetLeashBean.getBattery();
        // Battery above 100 means charging. Example: 101 shows charging, 85 and 80 full, 50
        // normal, 30 and below low.
        mBatteryText.setText(battery>100?getString(R.string.device_charging):getResources().getString(R.string.unit_percent, String.valueOf(battery)));
        mBatteryImgView.setImageResource(battery>100?R.mipmap.ic_battery_charging:battery>=80?R.mipmap.ic_battery_full:battery>30? R.mipmap.ic_battery_normal:R.mipmap.ic_battery_low);

        // lightMode and lightColor must be valid indexes into the string arrays, or these lines
        // throw.
        mLightModeView.setRightText(mLightMode[mPetLeashBean.getLightMode()]);
        mLightColorView.setRightText(mLightColors[mPetLeashBean.getLightColor()]);
    }


    /**
     * 向蓝牙写入数据
     *
     * @param payload 数据
     */
    private synchronized void writer( byte[] payload) {
        // Only a known, connected device gets the write; otherwise the offline toast shows and
        // nothing is sent.
        if (mBleDevice != null && BleManager.getInstance()
                .isConnected(mBleDevice.getMac())) {
            // A newer write cancels the older one, whose result is then never delivered.
            if (mWriterSubscribe != null && !mWriterSubscribe.isUnsubscribed()) {
                mWriterSubscribe.unsubscribe();
            }
            // Cancelling the loading dialog also unsubscribes the pending write.
            showCenterLoading(getString(R.string.in_processing), () -> {
                if (mWriterSubscribe != null) {
                    mWriterSubscribe.unsubscribe();
                }
                hideCenterLoading();
            });
            // The callback-based write is wrapped in a Single; if success is reported more than
            // once, only the first result reaches the subscriber, since a Single ends on its first
            // result.
            mWriterSubscribe = Single.create(new Single.OnSubscribe<byte[]>() {
                @Override
                public void call(SingleSubscriber<? super byte[]> singleSubscriber) {
                    // The characteristic identifier here must match the one passed to
                    // removeWriteCallback below, or the callback is not removed.
                    BleManager.getInstance().write(mBleDevice, "00008880-0086-8611-3253-013717033460", "00008882-0086-8611-3253-013717033460", payload, new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            singleSubscriber.onSuccess(justWrite);
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            singleSubscriber.onError(new ResultException(exception.getCode(), exception.getDescription()));
                        }
                    });
                }
            }).timeout(10, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribeForV2<byte[]>() {
                        @Override
                        protected void onSuccess(byte[] data) {
                            final String[] dataStr = new String[data.length];
                            for (int i = 0; i < data.length; i++) {
                                // Masking with 0xff keeps bytes unsigned without padding: byte -1
                                // logs as ff and 0x05 as 5.
                                dataStr[i] = Integer.toHexString(0xff & data[i]);
                            }
                            Log.e(TAG, Arrays.toString(dataStr));
                            // The write callback registered on the characteristic is removed once
                            // the write finishes.
                            BleManager.getInstance().removeWriteCallback(mBleDevice, "00008882-0086-8611-3253-013717033460");
                            hideCenterLoading();
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            // Every failure code is handled the same way.
                            switch (code) {
                                default:
                                    BleManager.getInstance().removeWriteCallback(mBleDevice, "00008882-0086-8611-3253-013717033460");
                                    hideCenterLoading();
                            }
                        }

                        @Override
                        protected void onException(Throwable throwable) {
                            super.onException(throwable);
                            // Any exception shows a generic message and closes the loading dialog.
                            showSnackErrorMessage("unknown error");
                            hideCenterLoading();
                        }
                    });
        } else {
            showShortToast(getString(R.string.device_leash_offline));
        }

    }

    @Override
    public void setPetLeashBean(PetLeashBean petLeashBean) {
        // The presenter's bean replaces the current one whole and is drawn at once.
        mPetLeashBean=petLeashBean;
        updateLeash();
    }

    @Override
    public void deleteDeviceSuccess() {
        // Order: the walk screen leaves the stack, home opens, the leash is forgotten and
        // disconnected by MAC, then this activity closes.
        ActivityHandler.getInstance().removeActivity(LeashWalkActivity.class);
        startActivity(new Intent(getActivity(), HomeActivity.class));
        FastBleManager.getInstance().removeConnectDevice(mLeashDevice.getMac());
        FastBleManager.getInstance().disconnect(mLeashDevice.getMac());
        mActivity.finish();
    }

    @Override
    public void deleteDeviceError() {
        // Re-enabled so the user can try deleting again.
        mDeleteBtn.setEnabled(true);
    }

    public OptionsPickerView optionsPickerView() {
        // Confirming stores the chosen minutes in the bean and sends them; the bean keeps the
        // value even if the write fails.
        mOptionsPickerView = new OptionsPickerBuilder(mActivity, (options1, option2, options3, v) -> {
            mPetLeashBean.setTime(mTimeItems[options1]);
            writer(PetLeashDataDeal.setParams(mPetLeashBean));
            mOptionsPickerView.dismiss();
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            final TextView tvCancel = v.findViewById(R.id.btnCancel);
            final TextView tvSubmit = v.findViewById(R.id.btnSubmit);
            View rv_topbae = v.findViewById(R.id.rv_topbar);
            rv_topbae.setBackgroundResource(R.color.themeColor);
            tvSubmit.setOnClickListener(view -> {
                // returnData hands the selected row to the selection callback above.
                mOptionsPickerView.returnData();
            });
            tvCancel.setOnClickListener(view -> {
                mOptionsPickerView.dismiss();
            });
        }).setOutSideCancelable(true)
                .isCenterLabel(false)
                .build();

        // One column of labels, whose row index maps into mTimeItems.
        mOptionsPickerView.setPicker(Arrays.asList(mTimeStrItems));

        return mOptionsPickerView;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        // Turns on the base class's centre loading dialog, which writer shows and hides.
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_pet_leash;
    }


    @Override
    protected boolean useEventBus() {
        // Registers this fragment with the event bus so updateStatus receives leash notifications.
        return true;
    }
}
