package com.torraren.smart.data.beans;

import com.google.gson.annotations.SerializedName;
import com.torraren.smart.data.source.local.data_convert.BaseConvert;

import java.util.HashMap;
import java.util.List;

/**
 * A dynamic being sent: its text, pictures (local paths), the rest of its send body (feed_title, topics, at_users)
 * and the client's feed_mark, kept until the server accepted it. greenDAO entity (SendDynamicDataBeanV2Dao).
 */
public class SendDynamicDataBeanV2 {

    private Long id;
    @SerializedName("feed_mark")
    private Long feed_mark;
    @SerializedName("feed_content")
    private String feed_content;
    private List<DynamicDetailBeanV2.ImagesBean> images;
    private HashMap<String, Object> extra;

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

    public List<DynamicDetailBeanV2.ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<DynamicDetailBeanV2.ImagesBean> images) {
        this.images = images;
    }

    public HashMap<String, Object> getExtra() {
        return extra;
    }

    public void setExtra(HashMap<String, Object> extra) {
        this.extra = extra;
    }

    public static class ExtraConvert extends BaseConvert<HashMap<String, Object>> {
    }
}
