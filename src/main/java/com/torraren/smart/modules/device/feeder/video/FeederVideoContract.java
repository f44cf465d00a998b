/*
 * Defines the feeder video screen's view and presenter pair: the view adds nothing to the base
 * view, while the presenter shares to a chosen platform, shares a short video with a small image,
 * and requests an extra meal for a device.
 */
package com.torraren.smart.modules.device.feeder.video;

import android.graphics.Bitmap;

import com.torraren.smart.data.beans.mqtt.AddFeederBean;
import com.zhiyicx.baseproject.share.Share;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

public interface FeederVideoContract {

    interface View extends IBaseView<Presenter> {

    }

    interface Presenter extends IBasePresenter {
        /**
         * 分享到不同的平台
         */
        void shareForType(Share share);

        /**
         * 短视频分享
         *
         * @param iconSmall 分享显示的小图
         */
        void shareShort(Bitmap iconSmall);

        /**
         * 加餐
         **/
        void extraMeal(String deviceCode, AddFeederBean dinnerCode);
    }
}
