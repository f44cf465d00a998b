package com.torraren.smart.modules.home.mine.mycode;

import android.graphics.Bitmap;

import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

/**
 * My QR code card, which others scan to open my homepage.
 */
public interface MyCodeContract {

    interface View extends IBaseView<Presenter> {
        void setMyCode(Bitmap bitmap);

        void setUserInfo(UserInfoBean userInfoBean);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Hands the current user to setUserInfo, then the QR code image to setMyCode.
         */
        void createUserCode();

        void shareMyQrCode(Bitmap bitmap);
    }
}
