/*
 * Pairs the message comment list view and presenter types. Beyond the shared list behavior, the
 * presenter adds readMessage and deleteMessage, each taking a list position.
 */
package com.torraren.smart.modules.home.message.comment;

import com.torraren.smart.data.beans.MessageBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

public interface MessageCommentContract {
    interface View extends ITSListView<MessageBean, Presenter> {

    }

    interface Presenter extends ITSListPresenter<MessageBean> {
        void readMessage(int position);

        void deleteMessage(int position);

    }
}
