package com.torraren.smart.net;

import com.torraren.smart.data.beans.DynamicCommentBean;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.data.beans.GroupSendDynamicDataBean;
import com.torraren.smart.data.beans.TopicListBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.common.base.BaseJsonV2;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：动态相关api. Liking, collecting and deleting a feed go through background GET tasks with
 * param feed_id: api/1/feed/like_feed, cancel_like_feed, collections_feed, cancel_collections_feed,
 * delete_feed.
 */
public interface DynamicService {

    /**
     * 某个用户的动态
     *
     * @param uid    用户id
     * @param limit  每页的数量
     * @param offset 偏移量 (the last feed id of the previous page, null for the first page)
     */
    @GET("api/1/feed/get_user_feed_list")
    Observable<BaseResponse<List<DynamicDetailBeanV2>>> getUserFeedList(@Query("uid") Long uid, @Query("limit") Integer limit,
                                                                         @Query("offset") Long offset);

    /**
     * 发送分组动态 (JSON body; the answer is read as is, without the envelope check)
     */
    @POST("api/1/feed/send_group_feed")
    Observable<BaseJsonV2<Object>> sendGroupFeed(@Body GroupSendDynamicDataBean body);

    /**
     * 动态列表 of a feed page: type "new" (latest first), "hot" (most liked) or "follow" (people I follow).
     */
    @GET("api/1/feed/get_feed_list")
    Observable<BaseResponse<List<DynamicDetailBeanV2>>> getDynamicList(@Query("type") String type, @Query("limit") Integer limit,
                                                                        @Query("offset") Long offset);

    @GET("api/1/feed/get_feed_detail")
    Observable<BaseResponse<DynamicDetailBeanV2>> getDynamicDetail(@Query("feed_id") Long feedId);

    /**
     * 点赞的人 of a feed, newest first.
     */
    @GET("api/1/feed/get_like_user_list")
    Observable<BaseResponse<List<UserInfoBean>>> getDigList(@Query("feed_id") Long feedId, @Query("limit") Integer limit,
                                                              @Query("offset") Long offset);

    /**
     * 评论列表 of a feed (object_type "feed"), newest first.
     */
    @GET("api/1/comment/get_comment_list")
    Observable<BaseResponse<List<DynamicCommentBean>>> getCommentList(@Query("object_type") String objectType,
                                                                       @Query("object_id") Long objectId,
                                                                       @Query("limit") Integer limit, @Query("offset") Long offset);

    /**
     * 发布动态: JSON body {feed_title, feed_content, images: [url…], topics: [id…], at_users: [uid…]}; answers the new post.
     */
    @POST("api/1/feed/send_feed")
    Observable<BaseResponse<DynamicDetailBeanV2>> sendDynamic(@Body Map<String, Object> body);

    /**
     * 话题: those whose name contains name, or the hot ones when name is empty.
     */
    @GET("api/1/feed/get_topic_list")
    Observable<BaseResponse<List<TopicListBean>>> getTopicList(@Query("name") String name, @Query("limit") Integer limit,
                                                                @Query("offset") Long offset);
}
