/*
 * Tracks one dog-walk session for the whole process by combining three inputs: location fixes from
 * the shared AMap client, leash notifications delivered by EventBus, and a one-second Rx timer.
 * init must run first, because it registers this object for EventBus and installs the location
 * listener. setWalkStatus drives the session: it starts or stops location, the keep-alive
 * LocationService and the timer. Fixes are only accepted while walking, and each one is appended
 * to the shared LeashWalkHistoryBean and posted as an event. Leash commands and addTerritory feed
 * the same state, and destroy undoes the registrations.
 */
package com.torraren.smart.modules.device.leash.walk;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.PetLeashBean;
import com.torraren.smart.data.beans.TerritoryLocationBean;
import com.torraren.smart.narrator.Narrator;
import com.torraren.smart.service.location.LocationService;
import com.torraren.smart.tool.LocationManager;
import com.torraren.smart.tool.MMKVTool;
import com.torraren.smart.tool.OperationWalkLogger;
import com.zhiyicx.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Single instance obtained through getInstance; every field below is shared session state read and
 * written by the listener, the timer and the EventBus handler.
 */
public class WalkManager {
    public static final int STATUS_NONE = 0; // 无
    public static final int STATUS_WALKING = 1; // 正在遛弯
    public static final int STATUS_WALK_PAUSE = 2; // 遛弯暂停
    public static final int STATUS_WALK_FINISHED = 3; // 遛弯结束
    /**
     * Fixes closer than this many metres to the last accepted point are dropped as jitter.
     */
    private static final int DISTANCE_MIN = 3; // 有效定位间距
    private static final int DISTANCE_ERROR = 50; // 定位偏差
    /**
     * A new territory point closer than this many metres to any known territory is refused
     * locally, without a server call.
     */
    private static final int TERRiTORY_DISTANCE_MIN = 50; // 有效领地间距
    private static WalkManager mInstance;
    private Context mContext;
    private IWalkListener mIWalkListener;
    private int mWalkStatus = STATUS_NONE; // 遛弯状态
    private int mWalkTime = 0; // 遛弯时间（秒）
    private long mTotalDistance = 0; // 遛弯总长度(米)
    private double mExactDistance = 0; // 遛弯总长度(米，含小数)
    private long mStartTime = 0;
    private List<LatLng> mPolylineList = new ArrayList<>(); // 地图路线点
    private List<TerritoryLocationBean> mTerritoryList = new ArrayList<>(); // 领地点
    private PetDeviceBean mLeashDevice;
    private PetInfoBean mPetInfoBean;
    /**
     * Record built up during a session; clear swaps in a fresh instance, so any data set on the
     * old one is lost.
     */
    private LeashWalkHistoryBean mLeashWalkHistoryBean = new LeashWalkHistoryBean();
    /**
     * Only leash notifications from this MAC are acted on; the BLE handler adopts it while idle.
     */
    private String mDeviceMac;
    /**
     * Last accepted point, which is the reference for distance filtering, the end location and new
     * territory points.
     */
    private LatLng mLatLng; // 用于轨迹过滤（对比上一次经纬度）
    private Subscription mTimerSubscribe;
    /**
     * Reused for every leash notification; each payload is parsed into it in place.
     */
    private PetLeashBean mPetLeashBean = new PetLeashBean();
    private Subscription mAddTerritorySub;

    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A fix is used only when it has no error, is not exactly 0,0, and the session is
            // WALKING; fixes taken while paused are ignored entirely.
            if (aMapLocation.getErrorCode() == 0
                    && (aMapLocation.getLatitude() != 0 || aMapLocation.getLongitude() != 0)
                    && mWalkStatus == WalkManager.STATUS_WALKING) {
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // The first fix seeds the reference point, so it is compared with itself below.
                if (mLatLng == null) {
                    mLatLng = latLng;
                }
                // 第一个点
                if (mPolylineList.isEmpty()) {
                    // The first point goes into the track here, before the distance filter,
                    // because its distance of 0 would otherwise reject it.
                    mPolylineList.add(mLatLng);
                }
                // The start location is written once per record, as a "lat,lng" string.
                if (mLeashWalkHistoryBean.getStartLocation() == null || mLeashWalkHistoryBean.getStartLocation().isEmpty()) {
                    mLeashWalkHistoryBean.setStartLocation(latLng.latitude + "," + latLng.longitude);
                }
                // Distance in metres from the last accepted point; on the first fix this is 0, so
                // that fix returns at the filter.
                float distance = AMapUtils.calculateLineDistance(latLng, mLatLng);
                // For example, a fix 2.4 m from the last point is logged and discarded, and
                // mLatLng stays put, so slow drift accumulates until it passes 3 m.
                if (DISTANCE_MIN > distance) {
                    OperationWalkLogger.write("无效距离：" + distance + ";" + latLng + "-" + mLatLng);
                    return;
                }

                OperationWalkLogger.write("有效距离：" + distance + ";" + latLng + "-" + mLatLng);
                mPolylineList.add(latLng);
                // The exact sum is kept as a double and only the total is truncated to whole
                // metres.
                mExactDistance += distance;
                // For example, three steps of 3.4 m give 10.2, so the total is 10; truncating each
                // step would give 9.
                mTotalDistance = (long) mExactDistance;
                if (mLeashWalkHistoryBean.getPolylines() == null) {
                    mLeashWalkHistoryBean.setPolylines(new ArrayList<>());
                }
                LeashWalkHistoryBean.Polyline polyline = new LeashWalkHistoryBean.Polyline(latLng.latitude,
                        latLng.longitude);
                mLeashWalkHistoryBean.getPolylines().add(polyline);
                mLeashWalkHistoryBean.setTotalDistance(mTotalDistance);
                mLeashWalkHistoryBean.setWalkTrack(mPolylineList);
                mLatLng = latLng;
                // Subscribers to "event_walk_location" read the history bean from key 0.
                SparseArray<Object> eventParams = new SparseArray<>();
                eventParams.put(0, mLeashWalkHistoryBean);
                EventBus.getDefault().post(eventParams, "event_walk_location");
            }
        }
    };

    /**
     * Lazily creates the instance, with a class lock around the second null check.
     */
    public static WalkManager getInstance() {
        if (mInstance == null) {
            synchronized (WalkManager.class) {
                if (mInstance == null) {
                    mInstance = new WalkManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * mContext is kept for the vibrator and narrator strings used in the BLE handler, so those
     * paths depend on init having run.
     */
    public void init(Context context) {
        this.mContext = context;
        EventBus.getDefault().register(this);
        // 定位数据回调
        LocationManager.getInstance().getAMapLocationClient().setLocationListener(mLocationListener);
        OperationWalkLogger.init();
    }

    /**
     * 遛弯数据回调接口
     */
    public interface IWalkListener {
        /**
         * Receives the new status, and only when setWalkStatus actually changes it.
         */
        void walkStatusChange(int WalkStatus);

        /**
         * 更新遛弯数值
         *
         * @param time 遛弯时间(秒)
         * @param distance 遛弯距离(米)
         */
        void updateWalkData(int time, long distance);

        /**
         * 增加领地
         */
        void addTerritory(TerritoryLocationBean locationBean);

        /**
         * 更新蓝牙遛弯绳属性
         */
        void updateLeashBleData(BleDevice bleDevice, PetLeashBean petLeashBean);
    }

    /**
     * 开始 暂停 结束
     */
    public void setWalkStatus(int status) {
        // Each case runs its side effects first; mWalkStatus is assigned only after the switch, so
        // any check of mWalkStatus inside a case sees the previous status.
        switch (status) {
            case STATUS_NONE:
                // Stops the keep-alive service and wipes session data, but leaves location updates
                // running and leaves pet and MAC untouched.
                AppApplication.getContext().stopService(new Intent(AppApplication.getContext(), LocationService.class));
                clear();
                break;
            case STATUS_WALKING:
                OperationWalkLogger.write("开始遛弯");
                // This is reset on every call with WALKING, except a resume after a pause.
                // mWalkTime is not reset, so the tick count carries on.
                if (mWalkStatus != STATUS_WALK_PAUSE) {
                    mStartTime = System.currentTimeMillis() / 1000; // 秒级
                }
                mLeashWalkHistoryBean.setStartTime(mStartTime);
                LocationManager.getInstance().startLocation();
                // 启动保活服务
                AppApplication.getContext().startService(new Intent(AppApplication.getContext(),
                        LocationService.class));
                // Persists the start time, in seconds; clear writes 0 back.
                MMKVTool.saveWalkBeKilledTime(mStartTime);
                // 记时
                if (mTimerSubscribe != null && !mTimerSubscribe.isUnsubscribed()) {
                    mTimerSubscribe.unsubscribe();
                }
                // Ticks on the main thread every second, but counts time only while the status is
                // WALKING.
                mTimerSubscribe = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (mWalkStatus == STATUS_WALKING) {
                                mWalkTime++;
                                // 通知锁定屏幕界面
                                EventBus.getDefault().post(new Pair<>(Long.valueOf(mWalkTime), mTotalDistance),
                                        "event_walk_lock_screen_data");
                                if (mIWalkListener != null) {
                                    mIWalkListener.updateWalkData(mWalkTime, mTotalDistance);
                                }
                            }
                        }, throwable -> {}, () -> {});
                break;
            case STATUS_WALK_FINISHED:
                LocationManager.getInstance().stopLocation();
                AppApplication.getContext().stopService(new Intent(AppApplication.getContext(),
                        LocationService.class));
                OperationWalkLogger.write("遛弯结束");
                OperationWalkLogger.flush();
                // Start and end times are in epoch seconds, matching mStartTime.
                mLeashWalkHistoryBean.setStartTime(mStartTime);
                mLeashWalkHistoryBean.setEndTime(System.currentTimeMillis() / 1000);
                mLeashWalkHistoryBean.setTotalDistance(mTotalDistance);
                mLeashWalkHistoryBean.setWalkTrack(mPolylineList);
                mLeashWalkHistoryBean.setTime(mWalkTime);
                mLeashWalkHistoryBean.setMac(mDeviceMac);
                if (mLatLng != null) {
                    mLeashWalkHistoryBean.setEndLocation(mLatLng.latitude + "," + mLatLng.longitude);
                }
                // 如果遛弯进行中，则显示遛弯结果界面
                if (!isLeashWalkTopActivity() && mWalkStatus == STATUS_WALKING) {
                    ActivityUtils.startActivity(new Intent(AppApplication.getContext(), LeashWalkActivity.class)
                            .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) mPetInfoBean)
                            .putExtra("leash_device", (Parcelable) mLeashDevice));
                }
                break;
            case STATUS_WALK_PAUSE:
                // Pausing only cancels the timer; resuming creates a new one that continues from
                // the existing mWalkTime.
                mTimerSubscribe.unsubscribe();
                break;
        }
        if (mWalkStatus != status) {
            mWalkStatus = status;
            if (mIWalkListener != null) {
                mIWalkListener.walkStatusChange(mWalkStatus);
            }
        }
    }

    /**
     * Resets track, time and distance, but does not change mWalkStatus, mPetInfoBean, mDeviceMac
     * or the territory list.
     */
    public void clear() {
        if (mTimerSubscribe != null) {
            mTimerSubscribe.unsubscribe();
        }
        mLeashWalkHistoryBean = new LeashWalkHistoryBean();
        mLeashDevice = null;
        mWalkTime = 0;
        mTotalDistance = 0;
        mExactDistance = 0;
        mPolylineList.clear();
        mLatLng = null;
        MMKVTool.saveWalkBeKilledTime(0L);
    }

    /**
     * Full teardown: after this, init must run again before events or fixes are handled.
     */
    public void destroy() {
        clear();
        LocationManager.getInstance().destroy();
        mTerritoryList.clear();
        removeWalkListener();
        EventBus.getDefault().unregister(this);
        AppApplication.getContext().stopService(new Intent(AppApplication.getContext(), LocationService.class));
    }

    /**
     * The event carries the BleDevice at key 0 and the raw payload bytes at key 1.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "event_ble_leash_notify")
    private void updateLeashStatus(SparseArray<Object> eventParams) {
        BleDevice bleDevice = (BleDevice) eventParams.get(0);
        byte[] data = (byte[]) eventParams.get(1);
        // The payload is parsed before the MAC filter, so mPetLeashBean reflects the latest
        // notification from any device.
        mPetLeashBean.handleData(data);

        // While idle and off the walk screen, whichever leash notifies becomes the tracked device,
        // and the check below then passes for it.
        if (mWalkStatus == STATUS_NONE && !isLeashWalkTopActivity()) {
            mDeviceMac = bleDevice.getMac();
        }
        if (!TextUtils.equals(bleDevice.getMac(), mDeviceMac)) {
            return;
        }

        // For any cmd other than 2, status 0 ends a running walk, and status 1 starts one only
        // when the walk screen is already on top.
        if (mPetLeashBean.getCmd() != 2) {
            switch (mPetLeashBean.getStatus()) {
                case 0: // 停止遛弯
                    if (mWalkStatus == STATUS_WALKING) {
                        setWalkStatus(STATUS_WALK_FINISHED);
                    }
                    break;
                case 1: // 开始遛弯
                    if (!isLeashWalkTopActivity() && mLeashDevice != null) {
                    }
                    if (isLeashWalkTopActivity() && mWalkStatus != STATUS_WALKING) {
                        setWalkStatus(STATUS_WALKING);
                    }
                    break;
            }
        }
        // For cmd 2, status 1 means start, 2 means stop, 3 means mark territory and 4 means
        // announce elapsed minutes.
        if (mPetLeashBean.getCmd() == 2) {
            switch (mPetLeashBean.getStatus()) {
                case 1: // 开始遛弯
                    // Off the walk screen with no device bound, the pet owning this MAC is looked
                    // up, bound, started and shown; otherwise the walk simply starts.
                    if (!isLeashWalkTopActivity() && mLeashDevice == null) {
                        List<PetInfoBean> list = AppApplication.getPetList();
                        if (list != null && !list.isEmpty()) {
                            for (PetInfoBean item : list) {
                                PetDeviceBean petDeviceBean = item.getPetDeviceForMac(bleDevice.getMac());
                                if (petDeviceBean != null) {
                                    mLeashDevice = petDeviceBean;
                                    mDeviceMac = mLeashDevice.getMac();
                                    mPetInfoBean = item;
                                    setWalkStatus(STATUS_WALKING);
                                    // 第一次手动，显示界面
                                    ActivityUtils.startActivity(new Intent(AppApplication.getContext(),
                                            LeashWalkActivity.class)
                                            .putExtra("ble_device", bleDevice)
                                            .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) item)
                                            .putExtra("leash_device", (Parcelable) mLeashDevice));
                                    // Leaves the pet loop, so the first pet with a matching device
                                    // wins.
                                    break;
                                }
                            }
                        }
                    } else {
                        setWalkStatus(STATUS_WALKING);
                    }
                    break;
                case 2: // 停止遛弯
                    setWalkStatus(STATUS_WALK_FINISHED);
                    break;
                case 3: // 增加领地
                    Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    // Gives a 300 ms vibration as feedback that the button press was received.
                    vibrator.vibrate(300);
                    // A territory can only be marked after at least one fix has been accepted.
                    if (mLatLng != null) {
                        addTerritory(mLatLng.latitude, mLatLng.longitude);
                    }
                    break;
                case 4: // 遛弯时间提醒（分钟，最少1分钟）
                    // Whole minutes, with a floor of 1: 45 s announces 1, and 150 s announces 2.
                    long time = (mWalkTime / 60) <= 0 ? 1 : mWalkTime / 60;
                    Narrator.speak(true, mContext.getString(R.string.leash_walk_narrator_remind_walk_time, String.valueOf(time)));
                    break;
            }
        }
        // The listener gets every notification from the tracked device, whatever its cmd.
        if (mIWalkListener != null) {
            mIWalkListener.updateLeashBleData(bleDevice, mPetLeashBean);
        }
    }

    public int getWalkStatus() {
        return mWalkStatus;
    }

    public boolean IsWalking() {
        return mWalkStatus == STATUS_WALKING;
    }

    public LeashWalkHistoryBean getLeashWalkHistoryBean() {
        return mLeashWalkHistoryBean;
    }

    public void setDeviceMac(String mac) {
        mDeviceMac = mac;
    }

    /**
     * True only when a pet is set and both the pet id and the device MAC match.
     */
    public boolean isCurrentPet(long petId, String deviceId) {
        if (mPetInfoBean != null) {
            return mPetInfoBean.getId() == petId && TextUtils.equals(deviceId, mDeviceMac);
        }
        return false;
    }

    /**
     * Writes the pet id into the current history bean, so calling clear afterwards drops it.
     */
    public void setWalkPetData(PetInfoBean petInfoBean, String mac) {
        mPetInfoBean = petInfoBean;
        mLeashDevice = mPetInfoBean.getPetDeviceForMac(mac);

        // 遛弯记录信息
        mLeashWalkHistoryBean.setPetId(mPetInfoBean.getId());
    }

    public PetInfoBean getPetInfo() {
        return mPetInfoBean;
    }

    public PetDeviceBean getLeashDevice() {
        return mLeashDevice;
    }

    /**
     * A null list is ignored; otherwise the caller's list object itself is stored and later
     * additions are made to it.
     */
    public void setTerritoryList(List<TerritoryLocationBean> list) {
        if (list != null) {
            this.mTerritoryList = list;
        }
    }

    /**
     * Cancels any pending request first, so only the latest button press is processed.
     */
    public void addTerritory(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        if (mAddTerritorySub != null && !mAddTerritorySub.isUnsubscribed()) {
            mAddTerritorySub.unsubscribe();
        }
        mAddTerritorySub = Observable.just(latLng)
                .flatMap(latLng1 -> {
                    // 判断距离领地点一定范围内
                    if (mTerritoryList != null) {
                        // Scans the newest entries first; one territory within 50 m is enough to
                        // refuse, for example an existing point 30 m away.
                        for (int i = mTerritoryList.size() - 1; i >= 0; i--) {
                            TerritoryLocationBean item = mTerritoryList.get(i);
                            float distance =
                                    AMapUtils.calculateLineDistance(latLng, new LatLng(item.getLatitude(),
                                            item.getLongitude()));
                            if (TERRiTORY_DISTANCE_MIN > distance) {
                                return Observable.just(new Pair<Boolean, TerritoryLocationBean>(false, null));
                            }
                        }
                    }
                    // Remote call with the current pet id; this requires mPetInfoBean to have been
                    // set through setWalkPetData or the BLE path.
                    return AppApplication.AppComponentHolder.getAppComponent().serviceManager().getTerritoryService()
                            .doDot(null, mPetInfoBean.getId(), latLng.latitude, latLng.longitude)
                            .observeOn(Schedulers.io())
                            .map(response -> new Pair<>(true, response.getData()));
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Pair<Boolean, TerritoryLocationBean>>() {
                    @Override
                    protected void onSuccess(Pair<Boolean, TerritoryLocationBean> data) {
                        // true means the server accepted the point, which is then added locally,
                        // announced and forwarded; false means the local distance check refused
                        // it.
                        if (data.first) {
                            TerritoryLocationBean locationBean = new TerritoryLocationBean(latLng.latitude,
                                    latLng.longitude);
                            mTerritoryList.add(locationBean);
                            Narrator.speak(true, mContext.getString(R.string.leash_walk_narrator_add_territory));
                            if (mIWalkListener != null) {
                                mIWalkListener.addTerritory(locationBean);
                            }
                        } else {
                            ToastUtils.showToast(AppApplication.getContext(),
                                    AppApplication.getContext().getString(R.string.leash_walk_add_territory_error));
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        ToastUtils.showToast(AppApplication.getContext(), message);
                    }

                    @Override
                    protected void onException(Throwable e) {
                        ToastUtils.showToast(AppApplication.getContext(), R.string.error_net_not_work);
                    }
                });
    }

    public void setIWalkListener(IWalkListener IWalkListener) {
        this.mIWalkListener = IWalkListener;
    }

    /**
     * Afterwards, timer and BLE updates still change state but notify no UI.
     */
    public void removeWalkListener() {
        if (mIWalkListener != null) {
            mIWalkListener = null;
        }
    }

    /**
     * Compares class names, so the result depends on the current top activity at the moment of
     * each call.
     */
    private boolean isLeashWalkTopActivity() {
        return ActivityUtils.getTopActivity() != null && TextUtils.equals(ActivityUtils.getTopActivity().getClass().getName(),
                LeashWalkActivity.class.getName());
    }

}
