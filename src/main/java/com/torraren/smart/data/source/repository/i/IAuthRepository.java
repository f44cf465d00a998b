package com.torraren.smart.data.source.repository.i;

import com.torraren.smart.data.beans.AuthBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

import retrofit2.Call;

/**
 * @Describe 认证
 */
public interface IAuthRepository {

    /**
     * 清除用户认证信息
     *
     * @return
     */
    public boolean clearAuthBean();

    /**
     * 保存认证信息
     *
     * @param authBean 用户信息
     * @return
     */
    boolean saveAuthBean(AuthBean authBean);

    /**
     * 获取认证信息
     *
     * @return
     */
    AuthBean getAuthBean();

    /**
     * 清除三方登录缓存
     */
    void clearThridAuth(SHARE_MEDIA type);

    /**
     * 清除三方登录缓存
     */
    void clearThridAuth();

    /**
     * @return 检测登录状态
     */
    boolean isLogin();

    /**
     * Reports a tourist session, which is a separate state from isLogin().
     */
    boolean isTourist();

    void refreshToken();

    /**
     * Returns an unexecuted Retrofit call; the caller chooses execute() or enqueue().
     */
    Call<AuthBean> refreshTokenSyn();
}
