package com.torraren.smart.modules.settings;

import com.torraren.smart.data.beans.AppVersion;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

import java.util.List;

/**
 * Settings: cache size and cleaning, version check, logout.
 */
public interface SettingsContract {

    interface View extends IBaseView<Presenter> {
        void setCacheDirSize(String size);

        void getAppNewVersionSuccess(AppVersion appVersion);
    }

    interface Presenter extends IBasePresenter {
        void getDirCacheSize();

        void cleanCache();

        void checkUpdate();

        /**
         * Ends the session locally (the server is told in the background).
         */
        boolean loginOut();

        /**
         * The IM helpers; null when the app has none, so everyone may send feedback.
         */
        List<ImHelper> getImHelper();
    }

    /**
     * An IM helper account, as the settings screen reads it.
     */
    class ImHelper {
        private String uid;

        public String getUid() {
            return uid;
        }
    }
}
