/*
 * Presents a pet's leash-walk history: it loads pet info and builds per-day calendar markers from
 * walk records. Those records come either from the local database or from the server for one
 * month, in which case they are then cached. It also lists the walks of one chosen day, uploads a
 * finished walk and stores the server's copy locally, turns territory points into map markers and
 * circles, and uploads a map screenshot as the device image. Each public method builds one RxJava
 * chain, and most of them switch to the main thread before calling mRootView. The per-day query
 * also keeps its own subscription so that a newer query cancels an older one.
 */
package com.torraren.smart.modules.device.leash.walk;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ImageUtils;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.QiNiuUploadBean;
import com.torraren.smart.data.beans.TerritoryLocationBean;
import com.torraren.smart.data.source.local.LeashWalkHistoryGreenDaoImpl;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.torraren.smart.data.source.repository.PetRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.torraren.smart.net.BaseResponse;
import com.torraren.smart.tool.FilePathManager;
import com.torraren.smart.utils.AMapOptUtils;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.utils.TimeUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe 遛狗历史轨迹 P层
 */
@FragmentScoped
public class LeashWalkPresenter extends AppBasePresenter<LeashWalkContract.View> implements LeashWalkContract.Presenter {
    /**
     * Local walk-history store: getCacheWalkHistory and getWalkHistoryForDate read it, and
     * requestNetWalkHistory and saveWalkHistory write to it.
     */
    @Inject
    LeashWalkHistoryGreenDaoImpl mLeashWalkHistoryGreenDaoImpl;
    @Inject
    PetDeviceRepository mPetDeviceRepository;
    @Inject
    PetRepository mPetRepository;
    @Inject
    PetInfoBeanGreenDaoImpl mPetInfoBeanGreenDao;
    @Inject
    UpLoadRepository mUpLoadRepository;

    /**
     * Holds the chain started by saveMapScreenShot; each call replaces it.
     */
    private Subscription mSaveScreenshotSub;
    /**
     * Holds only the newest getWalkHistoryForDate query, so the next call can cancel it while it
     * is still running.
     */
    private Subscription mHistorySubscribe;


    @Inject
    LeashWalkPresenter(LeashWalkContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getPetInfoBean(Long petId) {
        // Runs handleDate on every device of the pet inside the map step and skips a null or empty
        // device list. On failure the view first gets the message and then null instead of a pet.
        Subscription subscription = mPetRepository.getPetInfo(petId)
                .map(petInfoBean -> {
                    List<PetDeviceBean> deviceBeans = petInfoBean.getDevices();
                    if (deviceBeans != null && !deviceBeans.isEmpty()) {
                        for (PetDeviceBean petDeviceBean : deviceBeans) {
                            petDeviceBean.handleDate();
                        }
                    }

                    return petInfoBean;
                })
                .subscribe(new BaseSubscribeForV2<PetInfoBean>() {
                    @Override
                    protected void onSuccess(PetInfoBean data) {
                        mRootView.setPetInfoBean(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                        mRootView.setPetInfoBean(null);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getCacheWalkHistory(long petId) {
        // Builds calendar markers only from walks already stored locally, with no network call.
        // The read runs on io, handleData and getCalendarScheme run on computation, and
        // setCalendarScheme runs on the main thread.
        Subscription subscription = Single.create((Single.OnSubscribe<List<LeashWalkHistoryBean>>) single -> {
            single.onSuccess(mLeashWalkHistoryGreenDaoImpl.getHistoryForPetId(petId));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(leashWalkHistoryBeans -> {
                    for (LeashWalkHistoryBean leashWalkHistoryBean : leashWalkHistoryBeans) {
                        leashWalkHistoryBean.handleData();
                    }

                    return getCalendarScheme(leashWalkHistoryBeans);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Map<String, Calendar>>() {
                    @Override
                    protected void onSuccess(Map<String, Calendar> data) {
                        mRootView.setCalendarScheme(data);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // An exception reaches the user as its toString() text.
                        mRootView.showMessage(throwable.toString());
                    }
                });

        addSubscrebe(subscription);


    }

    @Override
    public void requestNetWalkHistory(long petId, String mac, long time) {
        // time is in milliseconds, and the request covers the whole month that contains it. Both
        // bounds are divided by 1000 because the server query takes seconds.
        long startTime = TimeUtils.getMonthBegin(time) / 1000;
        long endTime = TimeUtils.getMonthEnd(time) / 1000;
        // mac must be non-null; colons are stripped before the query.
        mac = mac.replaceAll(":", "");
        Subscription subscription = mPetDeviceRepository.getWalkHistoryList(petId, mac, startTime, endTime)
                .observeOn(Schedulers.io())
                .map(leashWalkHistoryBeans -> {
                    // An empty response writes nothing to the database but still reaches the view,
                    // as an empty marker map.
                    if (!leashWalkHistoryBeans.isEmpty()) {
                        // The beans are stored as received, before handleData runs on them.
                        mLeashWalkHistoryGreenDaoImpl.saveMultiData(leashWalkHistoryBeans);
                    }
                    for (LeashWalkHistoryBean leashWalkHistoryBean : leashWalkHistoryBeans) {
                        leashWalkHistoryBean.handleData();
                    }
                    return getCalendarScheme(leashWalkHistoryBeans);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Map<String, Calendar>>() {
                    @Override
                    protected void onSuccess(Map<String, Calendar> data) {
                        mRootView.setCalendarScheme(data);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showMessage(throwable.toString());
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * 将遛狗记录转换成日历
     *
     * @param leashWalkHistoryBeans
     */
    private Map<String, Calendar> getCalendarScheme(List<LeashWalkHistoryBean> leashWalkHistoryBeans) {
        // Groups walks by their getYearMonthDay string and skips records whose day string is null
        // or empty. The first walk of a day creates a Calendar dated from getStartTime, which is
        // in seconds, hence the * 1000, with scheme "1". Each later walk on the same day adds one,
        // so three walks on one day give scheme "3".
        Map<String, Calendar> map = new HashMap<>();
        Calendar calendar;
        int schemes = 1;
        for (LeashWalkHistoryBean leashWalkHistoryBean : leashWalkHistoryBeans) {
            if (leashWalkHistoryBean.getYearMonthDay() == null || leashWalkHistoryBean.getYearMonthDay().isEmpty()) {
                continue;
            }
            if (map.get(leashWalkHistoryBean.getYearMonthDay()) != null) {
                calendar = map.get(leashWalkHistoryBean.getYearMonthDay());
                try {
                    // The stored Calendar object is updated in place, so its scheme string doubles
                    // as the walk count.
                    int calendarSchemes = Integer.parseInt(calendar.getScheme());
                    calendar.setScheme((calendarSchemes + 1) + "");
                    map.put(leashWalkHistoryBean.getYearMonthDay(), calendar);
                } catch (Exception e) {
                    // a non-numeric scheme is left unchanged
                }


            } else {
                calendar = getSchemeCalendar(TimeUtils.getYear(leashWalkHistoryBean.getStartTime() * 1000L),
                        TimeUtils.getMonth(leashWalkHistoryBean.getStartTime() * 1000L),
                        TimeUtils.getDay(leashWalkHistoryBean.getStartTime() * 1000L),
                        "" + schemes);
                map.put(leashWalkHistoryBean.getYearMonthDay(), calendar);
            }


        }
        // The returned map is keyed by each Calendar's own toString(), not by the getYearMonthDay
        // text; this map is what setCalendarScheme receives.
        Map<String, Calendar> returnMap = new HashMap<>();
        for (Map.Entry<String, Calendar> temp : map.entrySet()) {
            returnMap.put(temp.getValue().toString(), temp.getValue());
        }

        return returnMap;
    }

    /**
     * Every marker gets the same scheme color; text is the walk count passed in from
     * getCalendarScheme.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(0xff40db25);
        //如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void getWalkHistoryForDate(String time, long petId) {
        // Cancelling the earlier query first means a slow lookup for a previously chosen day
        // cannot replace the list for the current one.
        if (mHistorySubscribe != null && !mHistorySubscribe.isUnsubscribed()) mHistorySubscribe.unsubscribe();
        mHistorySubscribe = Single.create((Single.OnSubscribe<List<LeashWalkHistoryBean>>) single -> {
            // All of the pet's stored walks are loaded and filtered in memory. time must match
            // getYearMonthDay exactly, and TextUtils.equals makes this null-safe.
            List<LeashWalkHistoryBean> leashWalkHistoryBeans = mLeashWalkHistoryGreenDaoImpl.getHistoryForPetId(petId);
            List<LeashWalkHistoryBean> filterBeans = new ArrayList<>();
            for (LeashWalkHistoryBean leashWalkHistoryBean : leashWalkHistoryBeans) {
                if (TextUtils.equals(leashWalkHistoryBean.getYearMonthDay(), time)) {
                    filterBeans.add(leashWalkHistoryBean);
                }
            }
            single.onSuccess(filterBeans);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(leashWalkHistoryBeans -> {
                    for (LeashWalkHistoryBean leashWalkHistoryBean : leashWalkHistoryBeans) {
                        leashWalkHistoryBean.handleData();
                    }
                    return leashWalkHistoryBeans;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<LeashWalkHistoryBean>>() {
                    @Override
                    protected void onSuccess(List<LeashWalkHistoryBean> data) {
                        mRootView.setWalkHistoryList(data);
                    }
                });
        addSubscrebe(mHistorySubscribe);
    }

    @Override
    public void saveWalkHistory(LeashWalkHistoryBean mLeashWalkHistoryBeanBuilder) {
        // The caller's bean is changed in place: its mac, which must be non-null, loses its colons
        // before upload.
        mLeashWalkHistoryBeanBuilder.setMac(mLeashWalkHistoryBeanBuilder.getMac().replaceAll(":", ""));
        Subscription subscribe = mPetDeviceRepository.uploadWalkHistory(mLeashWalkHistoryBeanBuilder)
                .map(leashWalkHistoryBeanResponse -> {
                    // Polylines are built from the argument's walk track, not from the server
                    // reply, and only after the upload succeeds.
                    mLeashWalkHistoryBeanBuilder.setPolylines(mLeashWalkHistoryBeanBuilder.latLng2Polyline(mLeashWalkHistoryBeanBuilder.getWalkTrack()));
                    mLeashWalkHistoryBeanBuilder.setUid(AppApplication.getMyUserIdWithdefault());
                    List<LeashWalkHistoryBean.Polyline> polylines = mLeashWalkHistoryBeanBuilder.getPolylines();
                    if (polylines != null) {
                        Gson gson = new Gson();
                        String json = gson.toJson(polylines);
                    }
                    // The polylines and current user id are copied onto the server's returned
                    // bean, so the locally saved record and the bean passed to saveWalkSuccess
                    // carry both.
                    leashWalkHistoryBeanResponse.setPolylines(mLeashWalkHistoryBeanBuilder.getPolylines());
                    leashWalkHistoryBeanResponse.setUid(mLeashWalkHistoryBeanBuilder.getUid());
                    mLeashWalkHistoryGreenDaoImpl.saveSingleData(leashWalkHistoryBeanResponse);
                    return leashWalkHistoryBeanResponse;
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<LeashWalkHistoryBean>() {
                    @Override
                    protected void onSuccess(LeashWalkHistoryBean data) {
                        mRootView.saveWalkSuccess(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Server failures and thrown exceptions both end in saveWalkError and a
                        // snackbar message.
                        mRootView.saveWalkError();
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.saveWalkError();
                        mRootView.showSnackErrorMessage(throwable.getMessage());
                    }
                });

        addSubscrebe(subscribe);
    }

    @Override
    public void getTerritory(Long petId) {
        // The territory list is fetched through the app component's service manager, not through
        // an injected repository.
        Subscription subscribe = AppApplication.AppComponentHolder.getAppComponent().
                serviceManager().getTerritoryService().getTerritoryList(petId)
                .observeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(Schedulers.computation())
                .map(territoryLocationBeans -> {
                    List<MarkerOptions> markerOptionsList = new ArrayList<>();
                    List<CircleOptions> circleOptionsList = new ArrayList<>();
                    for (TerritoryLocationBean territoryLocationBean : territoryLocationBeans) {
                        // One marker and one circle are built at each point's latitude and
                        // longitude, so all three lists share the same order and length.
                        MarkerOptions markerOptions = AMapOptUtils.getMarkerOptions(
                                new LatLng(territoryLocationBean.getLatitude(), territoryLocationBean.getLongitude()));
                        CircleOptions circleOptions = AMapOptUtils.getCircleOptions(
                                new LatLng(territoryLocationBean.getLatitude(), territoryLocationBean.getLongitude()));
                        markerOptionsList.add(markerOptions);
                        circleOptionsList.add(circleOptions);
                    }
                    // The three lists travel to the main thread under keys 0, 1 and 2. The casts
                    // in onSuccess must match these keys and types, and the option lists are built
                    // as ArrayList, which those casts need.
                    SparseArray<Object> objectSparseArray = new SparseArray<>();
                    objectSparseArray.put(0, territoryLocationBeans);
                    objectSparseArray.put(1, markerOptionsList);
                    objectSparseArray.put(2, circleOptionsList);
                    return objectSparseArray;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<SparseArray<Object>>() {
                    @Override
                    protected void onSuccess(SparseArray<Object> data) {
                        List<TerritoryLocationBean> territoryLocationBeans = (List<TerritoryLocationBean>) data.get(0);
                        ArrayList<MarkerOptions> markerOptionsList = (ArrayList<MarkerOptions>) data.get(1);
                        ArrayList<CircleOptions> circleOptionsList = (ArrayList<CircleOptions>) data.get(2);
                        mRootView.setTerritoryList(territoryLocationBeans, markerOptionsList, circleOptionsList);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void saveMapScreenShot(@NonNull Bitmap bitmap, Long petId, Long id) {
        mSaveScreenshotSub = Single.create(new Single.OnSubscribe<String>() {
            @Override
            public void call(SingleSubscriber<? super String> singleSubscriber) {
                // The file name carries a millisecond timestamp, so successive saves do not
                // overwrite each other.
                String saveImagePath = FilePathManager.getTempDir() + "/leash_walk_history" +
                        System.currentTimeMillis() + ".jpeg";
                // Samples the bitmap down by 2, which roughly halves each side (1080x1920 gives
                // about 540x960), then writes it as JPEG. Upload starts only after the save has
                // succeeded.
                if (ImageUtils.save(ImageUtils.compressBySampleSize(bitmap, 2), saveImagePath, Bitmap.CompressFormat.JPEG)) {
                    singleSubscriber.onSuccess(saveImagePath);
                } else {
                    // A failed save ends the chain with this error before any upload runs.
                    singleSubscriber.onError(new FileNotFoundException("截屏失败"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .flatMapObservable(s -> mUpLoadRepository.uploadFile(s).map(QiNiuUploadBean::getNetUrl))
                .flatMap(s -> mPetDeviceRepository.uploadDeviceImg(petId, 1, s, null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // On success an EventBus event with value true and tag
                        // "event_update_device_img" is posted; the subscriber then unsubscribes
                        // itself.
                        EventBus.getDefault().post(true, "event_update_device_img");
                        unsubscribe();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        unsubscribe();

                    }
                });
    }
}
