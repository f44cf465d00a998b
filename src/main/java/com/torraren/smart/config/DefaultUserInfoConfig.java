package com.torraren.smart.config;

import android.content.Context;

import com.torraren.smart.data.beans.UserInfoBean;

/**
 * Stand-in user for ids that the server no longer returns (deleted accounts).
 */
public class DefaultUserInfoConfig {
    private static final String DELETED_USER_NAME = "该用户已删除";

    public static UserInfoBean getDefaultDeletUserInfo(Context context, long userId) {
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setUser_id(userId);
        userInfoBean.setName(DELETED_USER_NAME);
        return userInfoBean;
    }
}
