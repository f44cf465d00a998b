/*
 * Holds one dynamic as it comes from the server and as it is cached through greenDAO. Nested beans
 * carry its pictures and its paid state, and three converters let the images list, the paid state
 * and the author be stored as text columns. handleData has to be called after the bean is filled,
 * whether from JSON or from a cursor, because the GlideUrl each picture is loaded with is
 * transient and neither path restores it.
 */
package com.torraren.smart.data.beans;

import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.annotations.SerializedName;
import com.torraren.smart.data.source.local.data_convert.BaseConvert;
import com.zhiyicx.baseproject.base.BaseListBean;

import java.io.Serializable;
import java.util.List;

/**
 * A dynamic (post) with its pictures. id is the server's feed id, feed_mark the id the client
 * gave it when it was written (so an unsent post can be found again). paid_node is set when the
 * content must be paid for. greenDAO entity (DynamicDetailBeanV2Dao) keyed by id.
 */
public class DynamicDetailBeanV2 extends BaseListBean implements Serializable {

    /**
     * Pins the serialized form, so stored beans can still be read back after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    @SerializedName("feed_mark")
    private Long feed_mark;
    @SerializedName("user_id")
    private long user_id;
    @SerializedName("feed_content")
    private String feed_content;
    @SerializedName("created_at")
    private String created_at;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("like_count")
    private int like_count;
    @SerializedName("feed_comment_count")
    private int feed_comment_count;
    @SerializedName("has_like")
    private boolean has_like;
    @SerializedName("has_collect")
    private boolean has_collect;
    private List<ImagesBean> images;
    @SerializedName("paid_node")
    private PaidNote paid_node;
    @SerializedName("user")
    private UserInfoBean userInfoBean;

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

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getFeed_content() {
        return feed_content;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getFeed_comment_count() {
        return feed_comment_count;
    }

    public void setFeed_comment_count(int feed_comment_count) {
        this.feed_comment_count = feed_comment_count;
    }

    public boolean getHas_like() {
        return has_like;
    }

    public void setHas_like(boolean has_like) {
        this.has_like = has_like;
    }

    /**
     * isHas_collect and getHas_collect return the same flag; the DAO reads it through
     * getHas_collect.
     */
    public boolean isHas_collect() {
        return has_collect;
    }

    public boolean getHas_collect() {
        return has_collect;
    }

    public void setHas_collect(boolean has_collect) {
        this.has_collect = has_collect;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public PaidNote getPaid_node() {
        return paid_node;
    }

    public void setPaid_node(PaidNote paid_node) {
        this.paid_node = paid_node;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    /**
     * Prepares the pictures for display (their GlideUrl), after the bean came from the server or
     * the cache.
     */
    public void handleData() {
        if (images != null) {
            for (ImagesBean image : images) {
                // A null or empty url leaves glideUrl null instead of building a GlideUrl from it,
                // so getGlideUrl must be checked for null. Running this again replaces each
                // picture's GlideUrl.
                image.glideUrl = image.url == null || image.url.isEmpty() ? null : new GlideUrl(image.url);
            }
        }
    }

    /**
     * A picture of the dynamic: file is its storage id, url its address.
     */
    public static class ImagesBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private int file;
        private String url;
        private int width;
        private int height;
        /**
         * transient: Java serialization and Gson both skip it, so after the bean is stored or sent
         * it is null until handleData runs again.
         */
        private transient GlideUrl glideUrl;

        public int getFile() {
            return file;
        }

        public void setFile(int file) {
            this.file = file;
        }

        /**
         * The url field is exposed as getNetUrl and setNetUrl, while Gson still reads and writes
         * it under the JSON key "url", the field name.
         */
        public String getNetUrl() {
            return url;
        }

        public void setNetUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        /**
         * Nothing in this class sets width or height; only deserialization fills them.
         */
        public int getHeight() {
            return height;
        }

        /**
         * Set by DynamicDetailBeanV2.handleData; null before that or without a url.
         */
        public GlideUrl getGlideUrl() {
            return glideUrl;
        }
    }

    /**
     * Payment state of paid content: paid is true once the current user has paid.
     */
    public static class PaidNote implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Gson fills these from the paid_node object; the class offers getters only.
         */
        private int node;
        private int amount;
        private boolean paid;

        public int getNode() {
            return node;
        }

        public int getAmount() {
            return amount;
        }

        public boolean isPaid() {
            return paid;
        }
    }

    /**
     * The three converters are empty subclasses that fix BaseConvert's type argument. Each gives
     * DynamicDetailBeanV2Dao a concrete converter for one column: images, paid_node or user.
     */
    public static class ImagesConvert extends BaseConvert<List<ImagesBean>> {
    }

    public static class PaidNoteConvert extends BaseConvert<PaidNote> {
    }

    public static class UserConvert extends BaseConvert<UserInfoBean> {
    }
}
