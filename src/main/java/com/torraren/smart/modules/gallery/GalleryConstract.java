/*
 * Pairs the gallery view and presenter: the view exposes its current ImageBean and reloads the
 * image given a pay flag, while the presenter checks charges by position, pays for a note with a
 * password, or cancels payment.
 */
package com.torraren.smart.modules.gallery;

import com.zhiyicx.baseproject.base.IBaseTouristPresenter;
import com.zhiyicx.baseproject.impl.photoselector.ImageBean;
import com.zhiyicx.common.mvp.i.IBaseView;

public interface GalleryConstract
{
    interface View extends IBaseView<Presenter>
    {
        ImageBean getCurrentImageBean();

        void reLoadImage(boolean pay);
    }

    interface Presenter extends IBaseTouristPresenter
    {

        /**
         * 检查收费
         *
         * @param position
         */
        void checkNote(int position);

        void payNote(Long noteId, int rewards, int allPayType, boolean noteNeedReward, String password);


        /**
         * 取消支付
         */
        void canclePay();
    }
}
