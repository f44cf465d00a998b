package com.torraren.smart.net;

import com.torraren.smart.data.beans.TerritoryLocationBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：领地定点相关api
 */
public interface TerritoryService {

    /**
     * 获取宠物领地
     */
    @GET("api/1/territory/get_dot_list")
    Observable<BaseResponse<List<TerritoryLocationBean>>> getTerritoryList(@Query("pet_id") Long pet_id);

    /**
     * 新增领地
     */
    @FormUrlEncoded
    @POST("api/1/territory/up_dot")
    Observable<BaseResponse<TerritoryLocationBean>> doDot(@Field("title") String title, @Field("pet_id") Long pet_id,
                                                          @Field("lat") Double lat, @Field("long") Double lon);

    /**
     * 删除领地
     */
    @GET("api/1/territory/delete_dot")
    Observable<BaseResponse<Object>> deleteTerritory(@Query("id") Long pet_id);
}
