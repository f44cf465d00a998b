package com.torraren.smart.modules.guide;

import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

/**
 * Splash screen: the presenter restores the saved login and tells the view where to go.
 */
public interface GuideContract {

    interface View extends IBaseView<Presenter> {
        void goHome();

        void goLogin();
    }

    interface Presenter extends IBasePresenter {
        /**
         * Restores the saved login; logged in → {@link View#goHome()}, else {@link View#goLogin()}.
         */
        void checkLogin();
    }
}
