/*
 * Links screen and presenter: the presenter takes a password and its confirmation, while the view
 * receives a success flag and supplies the current user.
 */
package com.torraren.smart.modules.settings.init_password;

import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

/**
 * 初始化密码
 */
public interface InitPasswordContract {
    interface View extends IBaseView<Presenter> {
        void initPasswordResult(boolean isSuccess);
        
        UserInfoBean getCurrentUser();

    }

    interface Presenter extends IBasePresenter {
        void initPassword(String password, String confirmPassword);
    }
}
