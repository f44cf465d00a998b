package com.torraren.smart.data.beans;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zhiyicx.baseproject.base.BaseListBean;

import java.util.List;

/**
 * One notification (system, like, comment or @ message). status 0 = unread, 1 = read. openType
 * says what a tap opens ("web", "user", "pet", "feed", "comment"); openParameter is the JSON text
 * of an OpenParameter ({"id":…,"url":…}).
 */
public class MessageBean extends BaseListBean {

    private Long id;
    private int status;
    private String title;
    private String content;
    @SerializedName("created_at")
    private String createdTime;
    @SerializedName("open_type")
    private String openType;
    @SerializedName("open_parameter")
    private String openParameter;
    private List<UserInfoBean> user;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getOpenType() {
        return openType;
    }

    public String getOpenParameter() {
        return openParameter;
    }

    /**
     * openParameter parsed; null when it is empty or not an object.
     */
    public OpenParameter getOpenParameterObject() {
        try {
            return new Gson().fromJson(openParameter, OpenParameter.class);
        } catch (Exception e) {
            return null;
        }
    }

    public List<UserInfoBean> getUser() {
        return user;
    }

    public void setUser(List<UserInfoBean> user) {
        this.user = user;
    }

    public static class OpenParameter {
        private Long id;
        private String url;

        public Long getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
