package com.torraren.smart.net;

import com.zhiyicx.common.base.BaseJson;
import com.zhiyicx.common.base.BaseJsonV2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：评论相关api. Both methods post to the same endpoint; the answer is read as the given
 * type without the envelope check.
 */
public interface CommentService {

    /**
     * 发送评论
     *
     * @param object_type what is commented on, e.g. "feed"
     * @param object_id   its id
     * @param reply_id    id of the comment answered, 0 for none
     * @param content     评论内容
     */
    @FormUrlEncoded
    @POST("api/1/comment/send_comment")
    Observable<BaseJsonV2<Object>> sendCommentV2(@Field("object_type") String object_type, @Field("object_id") long object_id,
                                                 @Field("reply_id") long reply_id, @Field("content") String content);

    @FormUrlEncoded
    @POST("api/1/comment/send_comment")
    Observable<BaseJson<Object>> sendComment(@Field("object_type") String object_type, @Field("object_id") long object_id,
                                             @Field("reply_id") long reply_id, @Field("content") String content);
}
