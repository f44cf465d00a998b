package com.torraren.smart.data.source.repository.i;

import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;

import java.util.List;

import rx.Observable;

public interface IPetDeviceRepository {
    Observable<LeashWalkHistoryBean> getWalkHistoryDetail(long walkId);

    /**
     * The range bounds are named startDate and endTime but are both plain long values.
     */
    Observable<List<LeashWalkHistoryBean>> getWalkHistoryList(long petId, String deviceSn, long startDate, long endTime);

    Observable<LeashWalkHistoryBean> uploadWalkHistory(LeashWalkHistoryBean historyBean);

    /**
     * petId is a boxed Long, so it can be null, unlike deviceType.
     */
    Observable<PetDeviceBean> addDevice(int deviceType, String name, String mac, Long petId);

    Observable<PetDeviceBean> updateDevice(Long deviceId, Integer deviceType, String mac, String name, String password);

    /**
     * The result is an Integer code, not a boolean.
     */
    Observable<Integer> isBind(Long petId, String deviceSn);

    Observable<List<PetDeviceBean>> getDeviceImgList(PetInfoBean petInfoBean);

    Observable<Object> uploadDeviceImg(long petDevId, Integer petDevType, String petDevImgUrl, String productCode);

    /**
     * deviceId is a boxed Long here, as in updateDevice, but uploadDeviceImg takes a primitive long.
     */
    Observable<Object> deleteDevice(Long petId, Long deviceId);

}
