/*
 * Shows a pet's Bluetooth leash, with its connection, battery and light state, lets the user start
 * and end walks, and lists walk history for the day picked on a calendar. Subclasses draw the map
 * through drawWalkPolyline and handle the marker and location buttons. Walk state lives in the
 * WalkManager singleton: initData reads it to restore the screen, and the walk button, finishWalk
 * and the save callbacks update it. Leash commands go out through writer, which waits for a
 * matching reply via LeashWriterCallback. The overridden LeashWalkContract.View methods take the
 * results of the mPresenter requests made here.
 */
package com.torraren.smart.modules.device.leash.walk;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.ble.FastBleManager;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.PetLeashBean;
import com.torraren.smart.modules.device.bluetooth.PetLeashDataDeal;
import com.torraren.smart.modules.device.leash.history.LeashWalkHistoryActivity;
import com.torraren.smart.modules.device.leash.permission.WalkPermissionActivity;
import com.torraren.smart.modules.device.leash.set.LeashSetActivity;
import com.torraren.smart.modules.device.leash.set.LeashSetFragment;
import com.torraren.smart.narrator.Narrator;
import com.torraren.smart.net.exception.ResultException;
import com.torraren.smart.tool.GPSManager;
import com.torraren.smart.tool.MMKVTool;
import com.torraren.smart.utils.LocationUtils;
import com.torraren.smart.widget.dialog.ConfirmDialog;
import com.torraren.smart.widget.dialog.CountDownDialog;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.common.utils.TimeUtils;
import com.zhiyicx.common.utils.UIUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseLeashWalkFragment extends TSFragment<LeashWalkContract.Presenter> implements LeashWalkContract.View {

    // 最短遛狗时间
    protected static final int MINIMUM_WALK_TIME = 60;

    /**
     * Keys for the fragment arguments read in initData. LEASH_DEVICE is also the saved-state key,
     * but there it holds a PetLeashBean rather than the PetDeviceBean passed in the arguments.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static final String BIND_DEVICE = "bind_device";

    @SuppressWarnings("SpellCheckingInspection")
    public static final String BLE_DEVICE = "ble_device";

    @SuppressWarnings("SpellCheckingInspection")
    public static final String LEASH_DEVICE = "leash_device";

    protected float LOCATION_ZOOM = 18F;

    @BindView(R.id.iv_add_marker)
    ImageView mAddMarkerImg;
    @BindView(R.id.iv_hide_or_show_marker)
    ImageView mHideOrShowMarkerImg;
    @BindView(R.id.iv_light_switch)
    ImageView mLightSwitchImg;
    @BindView(R.id.iv_location)
    ImageView mLocationImg;

    @BindView(R.id.iv_walk_switch)
    ImageView mWalkSwitchImg;

    @BindView(R.id.iv_header)
    ImageView mHeaderImg;
    @BindView(R.id.tv_leash_status)
    TextView mLeashStatusTv;
    @BindView(R.id.tv_disconnect)
    TextView mDisconnectTv;
    @BindView(R.id.tv_battery)
    TextView mBatteryTv;
    /**
     * Holds the walk controls. leashConnectStatus hides it only when the leash is offline and the
     * walk status is not 1.
     */
    @BindView(R.id.layout_walk_opt)
    View mWalkOptLayout;
    // 日历
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    // 年月
    @BindView(R.id.tv_year_month)
    TextView mYearMonthTv;
    // 日历布局
    @BindView(R.id.calendar_layout)
    CalendarLayout mCalendarLayout;
    // 底部弹出框
    @BindView(R.id.design_bottom_sheet)
    View mBottomSheetView;
    // 底部弹出框头部文字
    @BindView(R.id.bottom_sheet_tv)
    TextView mBottomSheetTv;
    // 数据列表
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Becomes visible when updateWalkStatus runs with status 1 and is hidden again with status 3.
     */
    @BindView(R.id.tv_walk_info)
    TextView mWalkInfoTv;

    /**
     * The previous bottom-sheet slide offset, compared with the new one in onSlide to tell which
     * way the sheet is moving.
     */
    private float mLastOffset = 0;

    /**
     * The pending leash write. writer cancels it before starting another, and onDestroy cancels it
     * when the screen goes away.
     */
    private Subscription mSubscribe;
    protected PetInfoBean mPetInfoBean;
    protected boolean mIsBindDevice = false;
    protected boolean isShowMarker = true;
    /**
     * Bluetooth handle of the leash. It stays null until it comes from the arguments, is found
     * already connected in initData, or arrives in a connect event.
     */
    protected BleDevice mBleDevice;
    /**
     * Server record of the leash. Its MAC keys the writes, connection checks and history requests.
     */
    protected PetDeviceBean mLeashDevice;
    /**
     * Compared with MINIMUM_WALK_TIME in finishWalk. It is set from the stored walk in initData
     * and reset to 0 whenever a walk is saved, fails to save or ends.
     */
    protected long mWalkTime = 0;

    private LeashWalkHistoryAdapter mAdapter;

    /**
     * Backing list for mAdapter. setWalkHistoryList refills this same list, so the adapter keeps
     * its reference.
     */
    private List<LeashWalkHistoryBean> mDataList = new ArrayList<>();

    /**
     * Last leash report given to updateLeashStatus. It starts as an empty bean so the light toggle
     * and the settings screen have an object before any report arrives.
     */
    private PetLeashBean mPetLeashBean = new PetLeashBean();

    /**
     * Shows a toast each time the GPS watcher reports location turned off. It is released in
     * onDestroy.
     */
    private GPSManager gpsManager = new GPSManager(AppApplication.getContext(), (isOpen) -> {
        if (!isOpen){
            showShortToast(getString(R.string.device_please_open_gps_location));
        }
    });

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_walk_the_pet;
    }

    @Override
    protected int setRightImg() {
        return R.drawable.ic_device_setting;
    }

    @Override
    protected void setRightClick() {
        // Settings need both the pet and the leash record, so the button does nothing until
        // initData or setPetInfoBean has provided them.
        if (mPetInfoBean == null || mLeashDevice == null){
            return;
        }
        startActivity(new Intent(getActivity(), LeashSetActivity.class)
                .putExtra(IntentExtra.DATA, (Parcelable) mPetLeashBean)
                .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) mPetInfoBean)
                .putExtra(LeashSetFragment.LEASH_DEVICE, (Parcelable) mLeashDevice)
                .putExtra(LeashSetFragment.BLUETOOTH_DEVICE, mBleDevice));
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the leash report and the pet are saved here; the device records are read again from
        // the fragment arguments.
        outState.putParcelable(LEASH_DEVICE, mPetLeashBean);
        outState.putParcelable(IntentExtra.PET_INFO_DATA, mPetInfoBean);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restored values replace the current ones only when present, so a missing entry keeps the
        // empty PetLeashBean.
        if (savedInstanceState != null){
            PetLeashBean leashBean = savedInstanceState.getParcelable(LEASH_DEVICE);
            if (leashBean != null){
                mPetLeashBean = leashBean;
            }
            PetInfoBean infoBean = savedInstanceState.getParcelable(IntentExtra.PET_INFO_DATA);
            if (infoBean != null){
                mPetInfoBean = infoBean;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Tear-down releases the pending write, the GPS watcher and this screen's write callback
        // for the leash MAC.
        if (mSubscribe != null){
            mSubscribe.unsubscribe();
        }
        if (gpsManager != null){
            gpsManager.onDestroy();
        }
        if (mLeashDevice != null){
            FastBleManager.getInstance().removeWriterCallback(mLeashDevice.getMac());
        }
        WalkManager.getInstance().removeWalkListener();
        // WalkManager is cleared only when the status is 0. Any other status keeps its device and
        // walk data in the singleton after this screen closes, and initData reads them back the
        // next time.
        if (WalkManager.getInstance().getWalkStatus() == 0){
            WalkManager.getInstance().setDeviceMac(null);
            WalkManager.getInstance().clear();
        }
        super.onDestroy();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Location permission and GPS are only checked and reminded about; a refusal shows a
        // toast, but setup continues.
        mRxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        showShortToast(getString(R.string.leash_walk_please_open_location_permission));
                    }
                });
        if (!LocationUtils.isGpsEnabled()) {
            showShortToast(getString(R.string.device_please_open_gps_location));
        }
        mAdapter = new LeashWalkHistoryAdapter(getContext(), mDataList);
        // Tapping a row opens its details, taking the row's bean from mDataList by adapter
        // position.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                startActivity(new Intent(getContext(), LeashWalkHistoryActivity.class)
                        .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) mPetInfoBean)
                        .putExtra(LEASH_DEVICE, (Parcelable) mLeashDevice)
                        .putExtra("leash_walk_history", (Parcelable) mDataList.get(position)));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetView);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any state other than collapsed darkens the header strip. Collapsed falls through
                // to the else branch and turns it transparent.
                if (newState != BottomSheetBehavior.STATE_COLLAPSED) {
                    mBottomSheetTv.setBackgroundColor(Color.parseColor("#33000000"));
                } else if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetTv.setBackgroundColor(Color.parseColor("#00000000"));
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Shows the "back to walk mode" hint when the sheet is fully open or the offset
                // shrinks without reaching 0. For example, 0.8 then 0.6 gives the down hint, while
                // 0.6 then 0.8, or any move to 0, gives the up hint.
                if (slideOffset == 1 || (mLastOffset > slideOffset && slideOffset != 0)) {
                    mBottomSheetTv.setText(R.string.leash_walk_down_back_walk_mode);
                    mBottomSheetTv.setCompoundDrawables(null, null, null, UIUtils.getCompoundDrawables(getContext(), R.drawable.ic_down_white));
                } else {
                    mBottomSheetTv.setText(R.string.leash_walk_up_show_history);
                    mBottomSheetTv.setCompoundDrawables(null, null, null, UIUtils.getCompoundDrawables(getContext(), R.drawable.ic_up_white));
                }
                mLastOffset = slideOffset;
            }
        });
        // A month change loads server history from the first day of the shown month. The label is
        // not zero-padded, so month 3 appears as a bare 3 after the year.
        mCalendarView.setOnMonthChangeListener((year, month) -> {
            Calendar cal = new Calendar();
            cal.setYear(year);
            cal.setMonth(month);
            cal.setDay(1);
            mYearMonthTv.setText(String.format("%s-%s", year, month));
            if (mLeashDevice != null){
                mPresenter.requestNetWalkHistory(mPetInfoBean.getId(), mLeashDevice.getMac(), cal.getTimeInMillis());
            }
        });
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                if (mPetInfoBean != null){
                    mPresenter.getWalkHistoryForDate(TimeUtils.getYeayMonthDay(calendar.getTimeInMillis()), mPetInfoBean.getId());
                }
            }
        });
    }

    @Override
    protected void initData() {
        mCalendarView.scrollToSelectCalendar();
        // The label starts at the calendar's current year and month; later changes come from the
        // month listener.
        mYearMonthTv.setText(String.format("%s-%s", mCalendarView.getCurYear(), mCalendarView.getCurMonth()));
        // All setup depends on the arguments; without them the views stay in their layout state.
        if (getArguments() != null) {
            mIsBindDevice = getArguments().getBoolean(BIND_DEVICE, false);
            mPetInfoBean = getArguments().getParcelable(IntentExtra.PET_INFO_DATA);
            mBleDevice = getArguments().getParcelable(BLE_DEVICE);
            mLeashDevice = getArguments().getParcelable(LEASH_DEVICE);
            // Walk data that WalkManager kept from an earlier screen, used to redraw a walk that
            // is still running or still needs saving.
            LeashWalkHistoryBean historyBean = WalkManager.getInstance().getLeashWalkHistoryBean();

            // Nothing here works without a pet, so the activity is closed.
            if (mPetInfoBean == null) {
                getActivity().finish();
                return;
            }
            setCenterText(mPetInfoBean.getName());
            Glide.with(mHeaderImg.getContext())
                    .load(mPetInfoBean.getAvatar())
                    .into(mHeaderImg);

            // Registers this pet and the leash MAC with WalkManager before the status switch below
            // reads the walk status.
            WalkManager.getInstance().setWalkPetData(mPetInfoBean, mLeashDevice.getMac());

            // Status 0 hides the in-walk buttons. Status 1 shows the walk-on icon and then either
            // asks the leash for its status or redraws the stored track. Status 3 restores the
            // time and track, then runs the status-3 path of updateWalkStatus, which saves or
            // drops the walk.
            switch (WalkManager.getInstance().getWalkStatus()) {
                case 0:
                    mAddMarkerImg.setVisibility(View.GONE);
                    mHideOrShowMarkerImg.setVisibility(View.GONE);
                    mLightSwitchImg.setVisibility(View.GONE);
                    mLocationImg.setVisibility(View.GONE);
                    break;
                case 1:
                    mWalkSwitchImg.setImageResource(R.mipmap.ic_walk_on);
                    if (mBleDevice != null){    // 准备开始
                        // When a Bluetooth handle was passed in, the walk is bound to its MAC, set
                        // to status 1, and the leash is asked for its status.
                        WalkManager.getInstance().setDeviceMac(mBleDevice.getMac());
                        WalkManager.getInstance().setWalkStatus(1);
                        updateWalkStatus(1);
                        writer(PetLeashDataDeal.SEND_CMD_GET_STATUS, mBleDevice.getMac(), PetLeashDataDeal.getStatus());
                    } else if (historyBean != null){
                        drawWalkPolyline(historyBean);
                    }
                    break;
                case 3:
                    if (historyBean != null){
                        mWalkTime = historyBean.getTime();
                        drawWalkPolyline(historyBean);
                        updateWalkStatus(3);
                    }
                    break;
            }

            // Loads the territory, fresh pet info, cached history, server history from now, and
            // the history for the calendar's selected day.
            if (mPresenter != null){
                Long id = mPetInfoBean.getId();
                mPresenter.getTerritory(id);
                mPresenter.getPetInfoBean(id);
                mPresenter.getCacheWalkHistory(id);
                mPresenter.requestNetWalkHistory(id, mLeashDevice.getMac(), System.currentTimeMillis());
                mPresenter.getWalkHistoryForDate(TimeUtils.getYeayMonthDay(mCalendarView.getSelectedCalendar().getTimeInMillis()), id);
            }

            // When a kill time is stored and it differs from the stored walk's start time, a
            // dialog offers WalkPermissionActivity. A matching time shows nothing.
            long walkBeKilledTime = MMKVTool.getWalkBeKilledTime();
            if (walkBeKilledTime != 0 && !Objects.equals(walkBeKilledTime, WalkManager.getInstance().getLeashWalkHistoryBean().getStartTime())) {
                // 弹出系统被killed后的提示
                new ConfirmDialog.Builder(getActivity())
                        .setTitleStr(getString(R.string.leash_walk_walking_be_killed_))
                        .setConfirmStr(getString(R.string.leash_walk_go_to_settings), dialog -> {
                            startActivity(new Intent(getActivity(), WalkPermissionActivity.class));
                            dialog.dismiss();
                        }).setCancel(getString(R.string.cancel), Dialog::dismiss)
                        .build().show();
            }

            // Turns Bluetooth on when it is off, before the connection state is checked.
            if (!BleManager.getInstance().isBlueEnable()){
                BleManager.getInstance().enableBluetooth();
            }

            if (mLeashDevice != null){
                WalkManager.getInstance().setDeviceMac(mLeashDevice.getMac());
                // A leash that is already connected is wrapped in a BleDevice and marked
                // connected, which also asks it for its status. Otherwise it is marked offline,
                // which starts a connect attempt when Bluetooth is on.
                if (BleManager.getInstance().isConnected(mLeashDevice.getMac())) {
                    BluetoothDevice remoteDevice = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(mLeashDevice.getMac());
                    if (remoteDevice != null) {
                        mBleDevice = new BleDevice(remoteDevice);
                        leashConnectStatus(true);
                        return;
                    }
                }
                leashConnectStatus(false);
            }
        }
    }

    /**
     * The marker, visibility and location buttons are bound here, but the subclass handles them.
     */
    @OnClick(R.id.iv_add_marker)
    protected abstract void onAddMarkerClick();

    @OnClick(R.id.iv_hide_or_show_marker)
    protected abstract void onHideOrShowMarkerClick();

    @OnClick(R.id.iv_location)
    protected abstract void onLocationClick();

    @OnClick(R.id.iv_light_switch)
    void onLightSwitchClick() {
        // Sends the opposite of the last reported light state. The icon itself changes only in
        // updateLeashStatus, when a report arrives.
        writer(PetLeashDataDeal.SEND_CMD_SET_LIGHT, mLeashDevice.getMac(), PetLeashDataDeal.setLightSwitch(mPetLeashBean.isWalkLight() ? 0 : 1));
    }

    @OnClick(R.id.iv_walk_switch)
    void onWalkSwitchClick() {
        // A running walk goes to finishWalk. Otherwise a countdown ends in the start command, or,
        // when there is no leash record, only sets WalkManager to status 1.
        if (WalkManager.getInstance().IsWalking()) {
            finishWalk();
        } else {    // 开始记录信息 倒计时遛狗
            new CountDownDialog.Builder(getActivity())
                    .setEndStr("GO")
                    .setFinishListener(dialog -> {
                        if (mLeashDevice != null) {
                            writer(PetLeashDataDeal.SEND_CMD_SET_WALK_DOG_START, mLeashDevice.getMac(), PetLeashDataDeal.setWalkDog(true));
                        } else {
                            WalkManager.getInstance().setWalkStatus(1);
                        }
                        dialog.dismiss();
                    })
                    .build().show();
        }
    }

    @OnClick({R.id.layout_calendar, R.id.iv_pre, R.id.iv_next})
    void onClick(View view) {
        // The header toggles the calendar between expanded and shrunk; the arrows page it back or
        // forward.
        switch (view.getId()) {
            case R.id.layout_calendar:
                if (mCalendarLayout.isExpand()) {
                    mCalendarLayout.shrink();
                }else {
                    mCalendarLayout.expand();
                }
                break;
            case R.id.iv_pre:
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_next:
                mCalendarView.scrollToNext();
                break;
        }
    }

    @Override
    public void setWalkHistoryList(List<LeashWalkHistoryBean> list) {
        // Refills the list in place so mAdapter, which holds mDataList, sees the new rows.
        mDataList.clear();
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * After a successful save, the detail screen opens with upload_walk_history_img set, the walk
     * goes back to status 0, and this activity closes.
     */
    @Override
    public void saveWalkSuccess(LeashWalkHistoryBean walkHistoryBean) {
        showSnackSuccessMessage(getString(R.string.leash_walk_save_data_success));
        startActivity(new Intent(getContext(), LeashWalkHistoryActivity.class)
                .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) mPetInfoBean)
                .putExtra(LEASH_DEVICE, (Parcelable) mLeashDevice)
                .putExtra("upload_walk_history_img", true)
                .putExtra("leash_walk_history", (Parcelable) walkHistoryBean));
        WalkManager.getInstance().setWalkStatus(0);
        mWalkTime = 0;
        mActivity.finish();
    }

    /**
     * A failed save also resets the walk to status 0 and closes, so onDestroy then clears
     * WalkManager.
     */
    @Override
    public void saveWalkError() {
        WalkManager.getInstance().setWalkStatus(0);
        mWalkTime = 0;
        mActivity.finish();
    }

    @Override
    public void setCalendarScheme(Map<String, Calendar> map) {
        mCalendarView.setSchemeDate(map);
        mPresenter.getWalkHistoryForDate(TimeUtils.getYeayMonthDay(mCalendarView.getSelectedCalendar().getTimeInMillis()), mPetInfoBean.getId());
    }

    @Override
    public void setPetInfoBean(PetInfoBean bean) {
        // A null pet closes the screen.
        if (bean == null){
            mActivity.finish();
            return;
        }
        mPetInfoBean = bean;
        // The pet's type-1 device replaces the leash record only when the pet has one; otherwise
        // the record from the arguments stays.
        PetDeviceBean deviceBean = mPetInfoBean.getPetDeviceForType(1);
        if (deviceBean != null){
            mLeashDevice = deviceBean;
        }
        // mLeashDevice is set by this point; mBleDevice is not while the leash is offline.
        WalkManager.getInstance().setWalkPetData(mPetInfoBean, mLeashDevice.getMac());
        setCenterText(mPetInfoBean.getName());
        Glide.with(mHeaderImg.getContext())
                .load(mPetInfoBean.getAvatar())
                .into(mHeaderImg);
    }

    /**
     * Sets the offline or standby labels and the battery visibility. It then asks a connected
     * leash for its status or, when offline with Bluetooth on, starts connecting.
     */
    private void leashConnectStatus(boolean isConnected) {
        mDisconnectTv.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        mBatteryTv.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        mLeashStatusTv.setText(getString(isConnected ? R.string.device_leash_status_standby : R.string.device_offline));
        mLeashStatusTv.setTextColor(getResources().getColor(isConnected ? R.color.themeColor : R.color.content_color_primary));

        // Hidden only when the walk status is not 1 and the leash is offline as well.
        mWalkOptLayout.setVisibility(WalkManager.getInstance().getWalkStatus() != 1 && !isConnected ? View.GONE : View.VISIBLE);

        if (isConnected) {
            writer(PetLeashDataDeal.SEND_CMD_GET_STATUS, mLeashDevice.getMac(), PetLeashDataDeal.getStatus());
        } else {
            if (BleManager.getInstance().isBlueEnable()){
                FastBleManager.getInstance().connect(mLeashDevice.getMac());
            }
            mDisconnectTv.setText(getString(R.string.leash_walk_device_connecting));
        }
    }

    /**
     * 完成遛狗
     */
    protected void finishWalk() {

        // Both branches end the walk the same way and differ only in the message. Below
        // MINIMUM_WALK_TIME the message warns that the data cannot be saved, matching the save
        // test in updateWalkStatus.
        if (mWalkTime < MINIMUM_WALK_TIME) {
            new ConfirmDialog.Builder(getActivity())
                    .setTitleStr(getString(R.string.leash_walk_current_walking))
                    .setContentStr(getString(R.string.leash_walk_unable_to_save_data_confirm))
                    .setConfirmStr(getString(R.string.confirm_finish), dialog -> {
                        // A connected leash is sent the end command; otherwise WalkManager is set
                        // to status 3 directly.
                        if (mLeashDevice != null && BleManager.getInstance().isConnected(mLeashDevice.getMac())) {
                            writer(PetLeashDataDeal.SEND_CMD_SET_WALK_DOG_END, mLeashDevice.getMac(), PetLeashDataDeal.setWalkDog(false));
                        } else {
                            WalkManager.getInstance().setWalkStatus(3);
                        }
                        dialog.dismiss();
                    }).setCancel(getString(R.string.click_wrong), Dialog::dismiss)
                    .build().show();
        } else {
            new ConfirmDialog.Builder(getActivity())
                    .setTitleStr(getString(R.string.leash_walk_current_walking))
                    .setContentStr(getString(R.string.leash_walk_confirm_end_walk))
                    .setConfirmStr(getString(R.string.confirm_finish), dialog -> {
                        if (mLeashDevice != null && BleManager.getInstance().isConnected(mLeashDevice.getMac())) {
                            writer(PetLeashDataDeal.SEND_CMD_SET_WALK_DOG_END, mLeashDevice.getMac(), PetLeashDataDeal.setWalkDog(false));
                        } else {
                            WalkManager.getInstance().setWalkStatus(3);
                        }
                        dialog.dismiss();
                    }).setCancel(getString(R.string.click_wrong), Dialog::dismiss)
                    .build().show();
        }
    }

    /**
     * Acts only on events for this leash, matched by the record's MAC or the last known BleDevice.
     * It then keeps the event's device as mBleDevice.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "event_ble_connect_status")
    private void bleConnectStatus(SparseArray<Object> sparseArray){
        // Index 0 holds the BleDevice and index 1 holds an int, where 1 means connected.
        // mBleDevice is null until the leash has connected once.
        BleDevice bleDevice = (BleDevice) sparseArray.get(0);
        if (TextUtils.equals(bleDevice.getMac(), mLeashDevice.getMac()) || mBleDevice != null && TextUtils.equals(bleDevice.getMac(), mBleDevice.getMac())) {
            leashConnectStatus((int) sparseArray.get(1) == 1);
            mBleDevice = bleDevice;
        }
    }

    /**
     * Each location event carries the updated walk bean at index 0, which the subclass uses to
     * redraw the track.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "event_walk_location")
    private void updateWalkData(SparseArray<Object> sparseArray){
        drawWalkPolyline((LeashWalkHistoryBean) sparseArray.get(0));
    }

    /**
     * Any pet update refetches this screen's pet by id instead of using the event's payload.
     */
    @Subscriber(tag = "event_pet_info_update")
    public void updatePetList(PetInfoBean petInfo) {
        mPresenter.getPetInfoBean(mPetInfoBean.getId());
    }

    /**
     * 更新遛狗状态UI
     */
    protected void updateWalkStatus(int status){
        switch (status) {
            case 0:
                // Status 0 refreshes the connection state, hides the in-walk buttons and reloads
                // the territory.
                leashConnectStatus(BleManager.getInstance().isConnected(mLeashDevice.getMac()));
                mAddMarkerImg.setVisibility(View.GONE);
                mHideOrShowMarkerImg.setVisibility(View.GONE);
                mLightSwitchImg.setVisibility(View.GONE);
                mLocationImg.setVisibility(View.GONE);
                mPresenter.getTerritory(mPetInfoBean.getId());
                break;
            case 3:
                mWalkSwitchImg.setImageResource(R.mipmap.ic_walk_off);
                LeashWalkHistoryBean walkHistoryBean = WalkManager.getInstance().getLeashWalkHistoryBean();
                // The end time is stored in seconds, dividing milliseconds by 1000.
                walkHistoryBean.setEndTime(System.currentTimeMillis() / 1000);
                walkHistoryBean.setPetId(mPetInfoBean.getId());
                // Only walks whose getTime is above 60 are saved. For example, 45 goes straight to
                // status 0 with no save call, so neither save callback runs.
                if (walkHistoryBean.getTime() > 60L) {
                    mPresenter.saveWalkHistory(walkHistoryBean);
                } else {
                    WalkManager.getInstance().setWalkStatus(0);
                }
                mWalkInfoTv.setVisibility(View.GONE);
                mWalkTime = 0;
                Narrator.speak(true, getString(R.string.leash_walk_narrator_walk_end));
                break;
            case 1:
                mWalkSwitchImg.setImageResource(R.mipmap.ic_walk_on);
                mWalkInfoTv.setVisibility(View.VISIBLE);
                mAddMarkerImg.setVisibility(View.VISIBLE);
                mHideOrShowMarkerImg.setVisibility(View.VISIBLE);
                mLightSwitchImg.setVisibility(View.VISIBLE);
                mLocationImg.setVisibility(View.VISIBLE);
                Narrator.speak(true, getString(R.string.leash_walk_narrator_walk_start));
                break;
        }
    }

    protected void updateLeashStatus(BleDevice bleDevice, PetLeashBean leashBean) {
        // Reports from other devices are ignored. Otherwise the device and report are stored and
        // the labels redrawn.
        if (!TextUtils.equals(bleDevice.getMac(), mLeashDevice.getMac())) {
            return;
        }
        mBleDevice = bleDevice;
        mPetLeashBean = leashBean;
        // Status 0 and 2 show standby, the off icon and the primary colour; any other status shows
        // walking, the on icon and the theme colour.
        mLeashStatusTv.setText(getString(mPetLeashBean.getStatus() == 0
                || mPetLeashBean.getStatus() == 2
                ? R.string.device_leash_status_standby : R.string.leash_walking_device_leash_walking));
        mLeashStatusTv.setTextColor(getResources().getColor(mPetLeashBean.getStatus() == 0
                || mPetLeashBean.getStatus() == 2
                ? R.color.content_color_primary : R.color.themeColor));
        mWalkSwitchImg.setImageResource(mPetLeashBean.getStatus() == 0
                || mPetLeashBean.getStatus() == 2
                ? R.mipmap.ic_walk_off : R.mipmap.ic_walk_on);
        mLightSwitchImg.setImageResource(mPetLeashBean.isWalkLight() ? R.mipmap.ic_leash_light_on : R.mipmap.ic_leash_light_off);
        // A battery value above 100 shows charging; otherwise the percentage appears. The icon is
        // full from 80, normal above 30 and low at 30 or less: for example, 85 gives full, 50
        // normal and 30 low.
        mBatteryTv.setText(mPetLeashBean.getBattery() > 100 ? getString(R.string.device_charging)
                : getString(R.string.unit_percent, String.valueOf(mPetLeashBean.getBattery())));
        mBatteryTv.setCompoundDrawables(UIUtils.getCompoundDrawables(getContext(), mPetLeashBean.getBattery() > 100 ? R.mipmap.ic_battery_charging : (mPetLeashBean.getBattery() >= 80 ? R.mipmap.ic_battery_full : (mPetLeashBean.getBattery() > 30 ? R.mipmap.ic_battery_normal : R.mipmap.ic_battery_low))), null, null, null);
        // Reports with cmd 2 get extra handling. Status 1 registers the pet with the connected
        // leash MAC, and status 4 shows mWalkTime / 60 in integer division, so 150 shows 2.
        if (mPetLeashBean.getCmd() == 2){
            switch (mPetLeashBean.getStatus()) {
                case 1:
                    if (mPetInfoBean != null && mBleDevice != null) {
                        WalkManager.getInstance().setWalkPetData(mPetInfoBean, mBleDevice.getMac());
                    }
                    break;
                case 4:
                    showSnackSuccessMessage(getString(R.string.leash_walk_already_walk_time, String.valueOf(mWalkTime / 60)));
                    break;
            }
        }
    }

    /**
     * Sends one command and waits up to 10 seconds for a reply with a matching command byte,
     * showing a centred loading dialog meanwhile. A newer call cancels the older one first.
     */
    protected void writer(int cmd, String mac, byte[] data){
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()){
            mSubscribe.unsubscribe();
        }
        showCenterLoading(getString(R.string.in_processing));
        mSubscribe = Single.create((SingleSubscriber<? super byte[]> subscriber) -> {
            // The reply callback is registered for the MAC before the write, so an early reply
            // still finds it. This body runs on the io scheduler.
            FastBleManager.getInstance().addWriterCallback(mac, new LeashWriterCallback(BaseLeashWalkFragment.this, cmd, subscriber));
            FastBleManager.getInstance().writer(mac, data);
        }).timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        // Both success and failure remove the MAC's callback, cancel the
                        // subscription and hide the loading dialog.
                        FastBleManager.getInstance().removeWriterCallback(mac);
                        mSubscribe.unsubscribe();
                        hideCenterLoading();
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Only a timeout, or a ResultException with result 0, shows a toast; other
                        // errors just end the loading.
                        if (error instanceof TimeoutException) {
                            showShortToast(getString(R.string.leash_walk_opt_out_time));
                        } else if (error instanceof ResultException) {
                            int result = ((ResultException) error).getResult();
                            if (result == 0) {
                                showShortToast(getString(R.string.leash_walk_device_offline));
                            }
                        }
                        FastBleManager.getInstance().removeWriterCallback(mac);
                        mSubscribe.unsubscribe();
                        hideCenterLoading();
                    }
                });
    }

    /**
     * 实时遛狗位置
     * @param leashWalkHistoryBean  遛狗历史
     */
    protected abstract void drawWalkPolyline(LeashWalkHistoryBean leashWalkHistoryBean);
}
