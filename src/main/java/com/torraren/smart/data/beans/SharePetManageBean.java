package com.torraren.smart.data.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Users a pet is shared with (get_user_list): userId is the owner, user the people it is shared
 * with.
 */
public class SharePetManageBean implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("user_id")
    private Long userId;
    private List<UserInfoBean> user;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<UserInfoBean> getUser() {
        return user;
    }

    public void setUser(List<UserInfoBean> user) {
        this.user = user;
    }
}
