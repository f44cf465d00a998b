package com.torraren.smart.net;

import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.common.base.BaseJsonV2;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：用户相关api
 */
public interface UserService {

    /**
     * 获取验证码
     *
     * @param type         send_channel为phone时:sms 为email时:email
     * @param send_channel 发送的渠道 email/phone
     * @param account      手机号/邮箱
     */
    @FormUrlEncoded
    @POST("api/1/common/send_verification_code")
    Observable<BaseResponse<Object>> getVerificationCode(@Field("type") String type, @Field("send_channel") String send_channel,
                                                         @Field("account") String account);

    /**
     * 用户注册
     *
     * @param account          手机号/邮箱
     * @param password         密碼
     * @param verifiable_type  验证类型 sms:短信 email邮箱
     * @param verifiable_code  验证码
     */
    @FormUrlEncoded
    @POST("api/1/user/register")
    Observable<BaseResponse> register(@Field("verifiable_type") String verifiable_type, @Field("verifiable_code") String verifiable_code,
                                      @Field("account") String account, @Field("password") String password);

    /**
     * 登录
     * API描述:账号密码登录
     */
    @FormUrlEncoded
    @POST("api/1/user/login")
    Observable<BaseResponse<AuthBean>> login(@Field("account") String account,@Field("password") String password);

    /**
     * 验证码登录
     *
     * @param verifiable_type 验证类型 sms:短信 email邮箱
     * @param verifiable_code 验证码
     * @param account         手机号/邮箱
     */
    @GET("api/1/user/verification_code_login")
    Observable<BaseResponse<AuthBean>> loginForVerCode(@Query("verifiable_type") String verifiable_type, @Query("verifiable_code") String verifiable_code,
                                                       @Query("account") String account);

    /**
     * 注销登录
     */
    @GET("api/1/user/logout")
    Observable<BaseResponse<Object>> logout();

    /**
     * 找回密码
     *
     * @param verifiable_type 验证类型 sms:短信 email邮箱
     * @param verifiable_code 验证码
     * @param password        修改密码
     */
    @FormUrlEncoded
    @POST("api/1/user/forgot_password")
    Observable<BaseResponse<String>> findPassword(@Field("verifiable_type") String verifiable_type, @Field("verifiable_code") String verifiable_code,
                                                  @Field("password") String password);


    /**
     * 修改用户信息
     *
     * @param name       用户昵称
     * @param bio        个人简介
     * @param sex        性别
     * @param birthday   生日
     * @param location   地理位置
     * @param avatar_url 头像url
     * @param bg         背景图
     */
    @FormUrlEncoded
    @POST("api/1/user/update_user_info")
    Observable<BaseResponse<String>> updateUserInfo(@Field("name") String name, @Field("bio") String bio,
                                                    @Field("sex") Integer sex, @Field("birthday") String birthday, @Field("location") String location,
                                                    @Field("avatar_url") String avatar_url, @Field("bg") String bg);

    /**
     * 获取用户信息
     *
     * @param uid 用户id
     */
    @GET("api/1/user/getting_user_info")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Query("uid") Long uid);

    /**
     * 修改用户domain
     */
    @FormUrlEncoded
    @POST("api/1/user/change_domain")
    Observable<BaseResponse<Object>> changeDomain(@Field("domain") String domain);

    /**
     * 修改密码
     *
     * @param old_password the current password (MD5), checked by the server; null when setting a first password
     */
    @FormUrlEncoded
    @POST("api/1/user/change_password")
    Observable<BaseResponse<String>> changePassword(@Field("old_password") String old_password, @Field("password") String password);

    /**
     * 更新用户安全信息
     *
     * @param type            account_type手机或者邮箱
     * @param account         账号
     * @param password        新密码
     * @param verifiable_type 验证类型 sms:短信 email邮箱
     * @param verifiable_code 验证码
     */
    @FormUrlEncoded
    @POST("api/1/user/update_safe_info")
    Observable<BaseResponse<Object>> updateSafeInfo(@Field("verifiable_type") String verifiable_type, @Field("verifiable_code") String verifiable_code,
                                                    @Field("type") String type, @Field("account") String account, @Field("password") String password);

    /**
     * 第三方登录
     *
     * @param provider     第三方平台
     * @param access_token 第三方平台返回的token
     * @param code         sdk登录返回的code
     */
    @FormUrlEncoded
    @POST("api/1/openLogin/{provider}")
    Observable<BaseResponse<AuthBean>> checkThirdIsRegister(@Path("provider") String provider, @Field("access_token") String access_token, @Field("code") String code);

    /**
     * 第三方登录绑定账号
     *
     * @param provider        第三方平台
     * @param verifiable_type sms:短信 email:邮箱
     * @param verifiable_code 验证码
     * @param account         手机号/邮箱
     * @param access_token    第三方平台返回的token
     * @param oid             第三方账号id
     */
    @FormUrlEncoded
    @POST("api/1/openLogin/login_bind_{provider}")
    Observable<BaseResponse<AuthBean>> thirdPartyBind(@Path("provider") String provider, @Field("verifiable_type") String verifiable_type, @Field("verifiable_code") String verifiable_code,
                                                      @Field("account") String account, @Field("access_token") String access_token, @Field("oid") long oid);

    /**
     * 已登录用户绑定第三方账号
     *
     * @param provider 第三方平台
     */
    @FormUrlEncoded
    @POST("api/1/openLogin/bind_{provider}")
    Observable<Object> bindWithLogin(@Path("provider") String provider, @Field("access_token") String access_token, @Field("code") String code);

    /**
     * 第三方登录解绑
     *
     * @param provider 第三方平台
     */
    @GET("api/1/openLogin/unbind_{provider}")
    Observable<Object> unbindWithLogin(@Path("provider") String provider);

    /**
     * 关注用户
     *
     * @param uid 被关注用户id
     */
    @FormUrlEncoded
    @POST("api/1/user/followers_user")
    Observable<BaseResponse<String>> followersUser(@Field("uid") Long uid);

    /**
     * 取消关注用户
     *
     * @param uid 被取消关注用户id
     */
    @FormUrlEncoded
    @POST("api/1/user/unfollowers_user")
    Observable<BaseResponse<String>> unfollowUser(@Field("uid") Long uid);

    /**
     * 更新用户推送标志
     */
    @GET("api/1/user/update_device_token")
    Observable<BaseResponse<Object>> updatePushToken(@Query("device_token") String device_token, @Query("channel") String channel);

    /**
     * 搜索用户
     *
     * @param type 搜索类型
     * @param name 搜索内容
     */
    @FormUrlEncoded
    @POST("api/1/user/search_name")
    Observable<BaseResponse<List<UserInfoBean>>> searchName(@Field("type") String type, @Field("name") String name);

    /**
     * 获取你关注的人
     */
    @FormUrlEncoded
    @POST("api/1/user/get_followers_user_list")
    Observable<BaseResponse<List<UserInfoBean>>> getUserFollowerList(@Field("uid") Long uid, @Field("limit") Integer limit, @Field("offset") Integer offset);

    /**
     * 获取你的粉丝
     *
     * @param uid    用户id
     * @param limit  每页的数量
     * @param offset 偏移量
     */
    @FormUrlEncoded
    @POST("api/1/user/get_fans_list")
    Observable<BaseResponse<List<UserInfoBean>>> getUserFansList(@Field("uid") Long uid, @Field("limit") Integer limit, @Field("offset") Integer offset);

    /**
     * 获取相互关注的好友
     *
     * @param uid    用户id
     * @param limit  每页的数量
     * @param offset 偏移量
     * @param keywork 关键词
     */
    @FormUrlEncoded
    @POST("api/1/user/mutual_followers_list")
    Observable<BaseResponse<List<UserInfoBean>>> getMutualFollowerList(@Field("uid") Long uid, @Field("limit") Integer limit, @Field("offset") Integer offset,
                                                                       @Field("keywork") String keywork);

    /**
     * 上传文件
     */
    @Multipart
    @POST("api/1/common/upload_file")
    Observable<BaseResponse<BaseJsonV2>> upLoadFileByPost(@Part List<MultipartBody.Part> parts);

    /**
     * 获取用户二维码
     */
    @GET("api/1/user/get_user_qrcode")
    Observable<BaseResponse<Object>> getUserQRCode(@Query("w") int w, @Query("uid") Long uid);
}
