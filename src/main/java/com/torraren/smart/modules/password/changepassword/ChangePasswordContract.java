/*
 * MVP contract pairing a password-change view that can be finished with a presenter taking old,
 * new and confirmation passwords.
 */
package com.torraren.smart.modules.password.changepassword;

import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

public interface ChangePasswordContract {
    interface View extends IBaseView<Presenter> {
        void finish();
    }

    interface Presenter extends IBasePresenter {
        void changePassword(String oldpassword, String newpassword, String comfirmpassword);
    }
}
