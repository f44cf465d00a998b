package com.torraren.smart.data.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A comment on a dynamic. comment_mark is the client's id for it, so a comment that failed to
 * send can be found and sent again; state is its sending state (SEND_ING, SEND_SUCCESS,
 * SEND_ERROR). created_at is "yyyy-MM-dd HH:mm:ss", compared as a string. greenDAO entity
 * (DynamicCommentBeanDao).
 */
public class DynamicCommentBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int SEND_ERROR = 0;
    public static final int SEND_ING = 1;
    public static final int SEND_SUCCESS = 2;

    private Long id;
    @SerializedName("comment_mark")
    private Long comment_mark;
    @SerializedName("feed_mark")
    private Long feed_mark;
    @SerializedName("user_id")
    private long user_id;
    @SerializedName("reply_to_user_id")
    private long reply_to_user_id;
    @SerializedName("comment_content")
    private String comment_content;
    @SerializedName("created_at")
    private String created_at;
    private int state = SEND_SUCCESS;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getComment_mark() {
        return comment_mark;
    }

    public void setComment_mark(Long comment_mark) {
        this.comment_mark = comment_mark;
    }

    public Long getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getReply_to_user_id() {
        return reply_to_user_id;
    }

    public void setReply_to_user_id(long reply_to_user_id) {
        this.reply_to_user_id = reply_to_user_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
