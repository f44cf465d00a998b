/*
 * Defines the list view and presenter pair for the liked-messages screen: the view shows
 * MessageBean rows and the presenter marks a row read or deletes it.
 */
package com.torraren.smart.modules.home.message.like;

import com.torraren.smart.data.beans.MessageBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

/**
 * @describe 赞
 */

public interface MessageLikeContract {

    interface View extends ITSListView<MessageBean, MessageLikeContract.Presenter> {

    }

    /**
     * Both actions take the row's position in the shown list so that row can be updated in place.
     */
    interface Presenter extends ITSListPresenter<MessageBean> {

        /**
         * 标注消息已读
         * @param position 记录位置，删除时提供数据动态更新
         */
        void readMessage(int position);

        /**
         * 删除消息
         * @param position 记录位置，删除时提供数据动态更新
         */
        void deleteMessage(int position);

    }
}
