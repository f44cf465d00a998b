package com.torraren.smart.net;

import com.torraren.smart.data.beans.LeashWalkHistoryBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：历史轨迹相关api
 */
public interface TrajectoryService {

    /**
     * 上传历史轨迹
     *
     * @param pet_id         宠物id
     * @param mac            设备mac地址
     * @param start_time     开始时间
     * @param end_time       结束时间
     * @param start_location 开始经纬度
     * @param end_location   结束经纬度
     * @param distance       总距离
     * @param time           总耗时
     * @param data           轨迹数据
     */
    @FormUrlEncoded
    @POST("api/1/trajectory/up_trajectory")
    Observable<BaseResponse<LeashWalkHistoryBean>> uploadWalkHistory(@Field("pet_id") long pet_id, @Field("mac") String mac, @Field("start_time") long start_time,
                                                                     @Field("end_time") long end_time, @Field("start_location") String start_location,
                                                                     @Field("end_location") String end_location, @Field("distance") long distance,
                                                                     @Field("time") long time, @Field("data") String data);

    /**
     * 根据轨迹id删除某个轨迹
     */
    @GET("api/1/trajectory/del_trajectory")
    Observable<BaseResponse<Object>> deleteWalkHistory(@Query("trajectory_id") long trajectory_id);

    /**
     * 根据轨迹id获取某个轨迹
     */
    @GET("api/1/trajectory/get_trajectory")
    Observable<BaseResponse<LeashWalkHistoryBean>> getWalkHistory(@Query("trajectory_id") long trajectory_id);

    /**
     * 获取某个宠物在某段时间内的轨迹列表
     */
    @GET("api/1/trajectory/get_trajectory_List")
    Observable<BaseResponse<List<LeashWalkHistoryBean>>> getWalkHistoryList(@Query("pet_id") Long pet_id, @Query("mac") String mac,
            @Query("start_time") Long start_time, @Query("end_time") Long end_time);

}
