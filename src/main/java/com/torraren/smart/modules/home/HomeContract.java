/*
 * Declares the contract between the home screen view and its presenter: the view takes version,
 * tab, message-count and tip updates, while the presenter exposes update checking, push
 * registration, advert setup and offline resource setup.
 */
package com.torraren.smart.modules.home;

import com.torraren.smart.data.beans.AppVersion;
import com.zhiyicx.baseproject.base.IBaseTouristPresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

public interface HomeContract {
    interface View extends IBaseView<Presenter> {
        void getAppNewVersionSuccess(AppVersion appVersion);

        boolean needShowChatNotofication();

        void checkBottomItem(int position);

        void setMessageTip(int allNum);

        void setMineTipVisable(boolean visible);
    }

    interface Presenter extends IBaseTouristPresenter {
        void checkUpdate();

        /**
         * 开启推送
         */
        void registerPush();

        void initAdvert();
        /**
         * 初始化离线资源
         */
        void initOfflineRes();
    }
}
