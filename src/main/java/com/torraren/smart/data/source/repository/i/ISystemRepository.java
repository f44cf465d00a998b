/*
 * Declares system-level calls: feedback, the newest app version and the about info arrive as
 * Observables, while the helper checks and the locally stored bootstrap config return
 * synchronously.
 */
package com.torraren.smart.data.source.repository.i;

import com.torraren.smart.data.beans.AppVersion;
import com.torraren.smart.data.beans.WebsiteInfoBean;
import com.zhiyicx.baseproject.base.SystemConfigBean;

import rx.Observable;

public interface ISystemRepository {

    /**
     * 系统反馈
     *
     * @param content
     * @param useId
     * @return
     */
    Observable<Object> systemFeedback(String content, String useId);

    /**
     * 获取最新的app版本
     *
     * @return
     */
    Observable<AppVersion> getAppNewVersion();

    /**
     * 获取小助手
     */
    String checkTShelper(long userId);

    /**
     * Synchronous like checkTShelper, but answers only yes or no for the given user ID.
     */
    boolean checkUserIsImHelper(long userId);

    /**
     * 获取关于信息
     *
     * @return
     */
    Observable<WebsiteInfoBean> getAboutInfo();

    /**
     * 获取从appBootstrappers 接口保存到本地的信息
     *
     * @return
     */
    SystemConfigBean getBootstrappersInfoFromLocal();
}
