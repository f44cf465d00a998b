package com.torraren.smart.data.source.remote;

import com.torraren.smart.data.beans.NearbyBean;
import com.torraren.smart.data.beans.UserFollowerCountBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.net.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * User look-ups. The first three answer with bare JSON (no envelope, read by the plain Gson
 * converter); the others use the usual envelope.
 */
public interface UserInfoClient {

    /**
     * 批量获取指定用户
     *
     * @param ids   用户id, 以逗号隔开
     * @param name  filter by name (optional)
     * @param since only users with a larger id (optional)
     * @param order "asc" / "desc" (optional)
     * @param limit at most this many users
     * @param type  filter (optional)
     */
    @GET("api/1/user/get_users")
    Observable<List<UserInfoBean>> getBatchSpecifiedUserInfo(@Query("ids") String ids, @Query("name") String name,
                                                             @Query("since") Integer since, @Query("order") String order,
                                                             @Query("limit") Integer limit, @Query("type") String type);

    /**
     * 通过手机号查找用户. Body: {"phones":[...]}
     */
    @POST("api/1/user/find_by_phone")
    Observable<List<UserInfoBean>> getUsersByPhone(@Body RequestBody body);

    /**
     * 新增粉丝数
     */
    @GET("api/1/user/get_follower_count")
    Observable<UserFollowerCountBean> getUserAppendFollowerCount();

    /**
     * 检查未读通知 (body ignored)
     */
    @GET("api/1/user/check_unread_notification")
    Observable<Void> ckeckUnreadNotification();

    /**
     * 热门用户 / 最新用户 / 推荐用户 / 按标签推荐的用户
     */
    @GET("api/1/user/get_hot_users")
    Observable<BaseResponse<List<UserInfoBean>>> getHotUsers(@Query("offset") Integer offset, @Query("limit") Integer limit);

    @GET("api/1/user/get_new_users")
    Observable<BaseResponse<List<UserInfoBean>>> getNewUsers(@Query("offset") Integer offset, @Query("limit") Integer limit);

    @GET("api/1/user/get_recommend_users")
    Observable<BaseResponse<List<UserInfoBean>>> getRecommendUsers();

    @GET("api/1/user/get_users_by_tag")
    Observable<BaseResponse<List<UserInfoBean>>> getUsersByTag(@Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * 附近的人
     */
    @GET("api/1/user/get_nearby_users")
    Observable<BaseResponse<List<NearbyBean>>> getNearbyUsers(@Query("latitude") double latitude, @Query("longitude") double longitude,
                                                              @Query("type") Integer type, @Query("offset") Integer offset,
                                                              @Query("limit") Integer limit);

    /**
     * 更新当前用户位置
     */
    @FormUrlEncoded
    @POST("api/1/user/update_location")
    Observable<BaseResponse<Object>> updateLocation(@Field("latitude") double latitude, @Field("longitude") double longitude);

    /**
     * 黑名单
     */
    @GET("api/1/user/get_blacklist")
    Observable<BaseResponse<List<UserInfoBean>>> getBlackList(@Query("limit") Integer limit, @Query("offset") Long offset);

    @FormUrlEncoded
    @POST("api/1/user/add_blacklist")
    Observable<BaseResponse<Object>> addBlackList(@Field("uid") Long uid);

    @FormUrlEncoded
    @POST("api/1/user/remove_blacklist")
    Observable<BaseResponse<Object>> removeBlackList(@Field("uid") Long uid);

    /**
     * 已绑定的第三方账号 (provider names)
     */
    @GET("api/1/openLogin/get_bind_list")
    Observable<BaseResponse<List<String>>> getBindThirds();

    /**
     * 解绑手机或邮箱
     *
     * @param verifiable_type sms:短信 mail:邮箱
     * @param type            "phone" / "mail"
     */
    @FormUrlEncoded
    @POST("api/1/user/delete_safe_info")
    Observable<BaseResponse<Object>> deleteSafeInfo(@Field("verifiable_type") String verifiable_type, @Field("verifiable_code") String verifiable_code,
                                                    @Field("type") String type, @Field("account") String account);
}
