package com.torraren.smart.data.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A dynamic being sent: its text and the client's feed_mark, kept until the server accepted it.
 * greenDAO entity (SendDynamicDataBeanV2Dao).
 */
public class SendDynamicDataBeanV2 {

    private Long id;
    @SerializedName("feed_mark")
    private Long feed_mark;
    @SerializedName("feed_content")
    private String feed_content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    public String getFeed_content() {
        return feed_content;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }
}
