package com.torraren.smart.net;

import com.torraren.smart.data.beans.PetDeviceBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：设备相关api. type: 1 = leash, 2 = feeder.
 */
public interface DeviceService {

    /**
     * 添加设备
     *
     * @param type     设备类型
     * @param name     设备名称
     * @param mac      mac (leash) or uid (feeder)
     * @param pet_id   宠物id
     * @param password feeder password, null for a leash
     */
    @FormUrlEncoded
    @POST("api/1/device/add_device")
    Observable<BaseResponse<PetDeviceBean>> addDevice(@Field("type") int type, @Field("name") String name, @Field("mac") String mac,
                                                      @Field("pet_id") Long pet_id, @Field("password") String password);

    /**
     * 删除设备
     */
    @GET("api/1/device/delete_device")
    Observable<BaseResponse<Object>> deleteDevice(@Query("pet_id") Long pet_id, @Query("device_id") Long device_id);

    /**
     * 修改设备 (null fields stay as they are)
     */
    @FormUrlEncoded
    @POST("api/1/device/update_device")
    Observable<BaseResponse<PetDeviceBean>> updateDevice(@Field("device_id") Long device_id, @Field("type") Integer type,
                                                         @Field("mac") String mac, @Field("name") String name, @Field("password") String password);

    /**
     * 设备是否已绑定: 1 = bound, 0 = free
     */
    @GET("api/1/device/is_bind")
    Observable<BaseResponse<Integer>> isBind(@Query("pet_id") Long pet_id, @Query("mac") String mac);

    /**
     * 获取设备图片
     *
     * @param devices JSON array of {type, petId}
     */
    @GET("api/1/device/get_device_img")
    Observable<BaseResponse<List<PetDeviceBean>>> getDeviceImg(@Query("devices") String devices);

    /**
     * 上传设备图片
     *
     * @param compare_img url of the uploaded image
     */
    @FormUrlEncoded
    @POST("api/1/device/upload_device_img")
    Observable<BaseResponse<Object>> uploadDeviceImg(@Field("pet_id") long pet_id, @Field("device_type") Integer device_type,
                                                     @Field("compare_img") String compare_img, @Field("current_img") String current_img);
}
