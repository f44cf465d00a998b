package com.torraren.smart.net;

import com.torraren.smart.data.beans.AdvertBean;
import com.torraren.smart.data.beans.AppVersion;
import com.torraren.smart.data.beans.ReportResultBean;
import com.torraren.smart.data.beans.WebsiteInfoBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：通用api (verification codes, adverts, reports, app version, feedback, about info)
 */
public interface CommonService {

    /**
     * 获取验证码. Same endpoint as UserService#getVerificationCode.
     *
     * @param type    purpose of the code, e.g. "login"
     * @param channel "sms" or "mail"
     * @param account 手机号/邮箱
     */
    @FormUrlEncoded
    @POST("api/1/common/send_verification_code")
    Observable<BaseResponse<Object>> getVerificationCode(@Field("type") String type, @Field("send_channel") String channel,
                                                         @Field("account") String account);

    /**
     * 首页广告
     */
    @GET("api/1/common/get_home_advert")
    Observable<BaseResponse<List<AdvertBean>>> getHomeAdvert();

    /**
     * 举报
     *
     * @param type   "feed", "comment" or "user"
     * @param id     id of the reported item
     * @param reason 举报理由
     */
    @FormUrlEncoded
    @POST("api/1/common/report")
    Observable<BaseResponse<ReportResultBean>> reports(@Field("type") String type, @Field("id") String id, @Field("reason") String reason);

    /**
     * 获取最新的app版本
     */
    @GET("api/1/common/get_app_version")
    Observable<BaseResponse<AppVersion>> getAppNewVersion();

    /**
     * 系统反馈
     *
     * @param content     反馈内容
     * @param feedback_id user id followed by the time in ms, as FeedBackPresenter builds it
     */
    @FormUrlEncoded
    @POST("api/1/common/feedback")
    Observable<BaseResponse<Object>> systemFeedback(@Field("content") String content, @Field("feedback_id") String feedback_id);

    /**
     * 获取关于信息 (website, service and about urls, device help)
     */
    @GET("api/1/common/get_about_info")
    Observable<BaseResponse<WebsiteInfoBean>> getAboutInfo();
}
