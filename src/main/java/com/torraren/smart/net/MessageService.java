/*
 * Declares the message-centre endpoints; each answer comes wrapped in the BaseResponse envelope,
 * so APIGsonConverterFactory claims it and the envelope check runs before the data reaches the
 * caller.
 */
package com.torraren.smart.net;

import com.torraren.smart.data.beans.MessageBean;
import com.torraren.smart.data.beans.UnreadMsgBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：消息相关api
 */
public interface MessageService {

    @GET("api/1/message/get_unread_message")
    Observable<BaseResponse<List<UnreadMsgBean>>> getUnreadMessage();

    /**
     * None of the four list calls takes a limit or offset, so each answer holds the whole list the
     * server sends.
     */
    @GET("api/1/message/get_system_message_list")
    Observable<BaseResponse<List<MessageBean>>> getSystemMessageList();

    @GET("api/1/message/get_like_message_list")
    Observable<BaseResponse<List<MessageBean>>> getLikeMessageList();

    @GET("api/1/message/get_comment_message_list")
    Observable<BaseResponse<List<MessageBean>>> getCommentMessageList();

    @GET("api/1/message/get_at_message_list")
    Observable<BaseResponse<List<MessageBean>>> getAtMessageList();

    /**
     * 标记已读
     */
    @GET("api/1/message/read_message")
    Observable<BaseResponse<MessageBean>> readMessage(@Query("id") Long id);

    /**
     * The data is read as Object, so the caller learns only whether the delete succeeded.
     */
    @GET("api/1/message/delete_message")
    Observable<BaseResponse<Object>> deleteMessage(@Query("id") Long id);
}
