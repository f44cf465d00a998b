package com.torraren.smart.data.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Login result (login, verification-code login, third-party login): the bearer token and the
 * user it belongs to. Kept in memory by AppApplication and in SharedPreferences under "authBean",
 * so it (and the nested UserInfoBean) must stay Serializable.
 */
public class AuthBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String token;
    /**
     * Primitive, so callers can compare it with == against other user ids.
     */
    @SerializedName("user_id")
    private long user_id;
    private UserInfoBean user;
    /**
     * Local time (ms) the token was saved; not sent by the server.
     */
    private long token_request_time;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public long getToken_request_time() {
        return token_request_time;
    }

    public void setToken_request_time(long token_request_time) {
        this.token_request_time = token_request_time;
    }
}
