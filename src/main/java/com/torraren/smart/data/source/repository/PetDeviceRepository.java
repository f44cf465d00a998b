/*
 * Wraps the device and walk-trajectory HTTP services behind IPetDeviceRepository as RxJava 1
 * Observables. Every method subscribes on the io scheduler, unwraps BaseResponse to its data, and
 * delivers the result on the Android main thread. The walk-history reads also turn the JSON string
 * in each bean's data field into a typed Polyline list before delivery. JSON in both directions
 * goes through the Gson instance taken from the application component.
 */
package com.torraren.smart.data.source.repository;

import com.google.gson.reflect.TypeToken;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.i.IPetDeviceRepository;
import com.torraren.smart.net.BaseResponse;
import com.torraren.smart.net.DeviceService;
import com.torraren.smart.net.TrajectoryService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PetDeviceRepository implements IPetDeviceRepository {

    /**
     * Both service clients are fetched once from ServiceManager in the constructor and kept for
     * the life of the repository.
     */
    private DeviceService mDeviceService;
    private TrajectoryService mWalkService;

    @Inject
    public PetDeviceRepository(ServiceManager serviceManager) {
        mDeviceService = serviceManager.getDeviceService();
        mWalkService = serviceManager.getTrajectoryService();
    }

    /**
     * The service's fifth argument is always sent as null from here, so callers cannot set it
     * through this method.
     */
    @Override
    public Observable<PetDeviceBean> addDevice(int deviceType, String name, String mac, Long petId) {
        return mDeviceService.addDevice(deviceType, name, mac, petId, null)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> deleteDevice(Long petId, Long deviceId) {
        return mDeviceService.deleteDevice(petId, deviceId)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PetDeviceBean> updateDevice(Long deviceId, Integer deviceType, String mac, String name, String password) {
        return mDeviceService.updateDevice(deviceId, deviceType, mac, name, password)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the Integer carried in the response data as is; this method attaches no meaning to
     * its value.
     */
    @Override
    public Observable<Integer> isBind(Long petId, String mac) {
        return mDeviceService.isBind(petId, mac)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<List<PetDeviceBean>> getDeviceImgList(PetInfoBean petInfoBean) {
        // Builds a reduced copy of each device that carries only its type plus the pet's id, and
        // serialises that list as the request body. A pet with no devices produces an empty list,
        // which Gson writes as "[]". getDevices() must not return null, because the for-each loop
        // would throw on it.
        List<PetDeviceBean> devices = new ArrayList<>();
        for (PetDeviceBean device : petInfoBean.getDevices()) {
            PetDeviceBean petDeviceBean = new PetDeviceBean();
            petDeviceBean.setType(device.getType());
            petDeviceBean.setPetId(petInfoBean.getId());
            devices.add(petDeviceBean);
        }

        String deviceJson = AppApplication.AppComponentHolder.getAppComponent().gson().toJson(devices);
        return mDeviceService.getDeviceImg(deviceJson)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> uploadDeviceImg(long petId, Integer deviceType, String compareImg, String currentImg) {
        return mDeviceService.uploadDeviceImg(petId, deviceType, compareImg, currentImg)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LeashWalkHistoryBean> uploadWalkHistory(LeashWalkHistoryBean history) {
        // The walk track is sent as one JSON string in the last argument, while the other history
        // fields go as separate parameters.
        String polylinesJson = AppApplication.AppComponentHolder
                .getAppComponent()
                .gson()
                .toJson(history.getWalkTrack());
        return mWalkService.uploadWalkHistory(
                history.getPetId(),
                history.getMac(),
                history.getStartTime(),
                history.getEndTime(),
                history.getStartLocation(),
                history.getEndLocation(),
                history.getTotalDistance(),
                history.getTime(), polylinesJson
        )
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<LeashWalkHistoryBean>> getWalkHistoryList(long petId,String mac, long startTime, long endTime) {
        // Strips every colon from the MAC before the request, so "AA:BB:CC" is sent as "AABBCC"; a
        // null MAC is passed through as null instead of failing on replace.
        return mWalkService.getWalkHistoryList(petId, mac == null ? null : mac.replace(":", ""), startTime, endTime)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .map(history -> {
                    // Runs on the io thread after unwrapping and mutates the returned beans in
                    // place. It turns each bean's data JSON into its polylines list.
                    for (LeashWalkHistoryBean walkHistoryBean : history) {
                        String data = walkHistoryBean.getData();
                        // A null or empty data string leaves that bean's polylines untouched
                        // rather than setting them to an empty or null list.
                        if (data != null && !data.isEmpty()) {
                            List<LeashWalkHistoryBean.Polyline> polylines = AppApplication.AppComponentHolder
                                    .getAppComponent()
                                    .gson()
                                    .fromJson(data,
                                            new TypeToken<List<LeashWalkHistoryBean.Polyline>>() {
                                            }
                                                    .getType());
                            walkHistoryBean.setPolylines(polylines);
                        }
                    }
                    return history;
                })
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LeashWalkHistoryBean> getWalkHistoryDetail(long walkId) {
        return mWalkService.getWalkHistory(walkId)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .map(walkHistoryBean -> {
                    // Same parsing as the list call, applied to the single bean: polylines are set
                    // only when the data string is non-empty.
                    String data = walkHistoryBean.getData();
                    if (data != null && !data.isEmpty()) {
                        List<LeashWalkHistoryBean.Polyline> polylines = AppApplication.AppComponentHolder
                                .getAppComponent()
                                .gson()
                                .fromJson(data,
                                        new TypeToken<List<LeashWalkHistoryBean.Polyline>>() {
                                        }
                                                .getType());
                        walkHistoryBean.setPolylines(polylines);
                    }
                    return walkHistoryBean;
                })
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
