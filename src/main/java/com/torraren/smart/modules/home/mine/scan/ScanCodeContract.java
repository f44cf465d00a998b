/*
 * Pairs the scan screen's view and presenter: the presenter builds the user's QR image and decodes
 * an image file, and it reports back through setCodeUrl and decode.
 */
package com.torraren.smart.modules.home.mine.scan;

import android.graphics.Bitmap;

import com.zhiyicx.baseproject.base.IBaseTouristPresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

public interface ScanCodeContract {

    interface View extends IBaseView<Presenter> {

        void setCodeUrl(Bitmap bitmap);

        void decode(String decodeResult);
    }

    interface Presenter extends IBaseTouristPresenter {
        /**
         * 生成用户二维码
         */
        void createUserCodePic();

        void decodeQRCode(String path);
    }
}
