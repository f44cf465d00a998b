/*
 * Pairs the list view and presenter types for MessageBean items; beyond the shared list contract,
 * the presenter adds reading and deleting a message by position.
 */
package com.torraren.smart.modules.home.message.at;

import com.torraren.smart.data.beans.MessageBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

public interface MessageAtContract {
    interface View extends ITSListView<MessageBean,Presenter>{

    }

    interface Presenter extends ITSListPresenter<MessageBean>{
        void readMessage(int position);

        void deleteMessage(int adapterPosition);
    }
}
