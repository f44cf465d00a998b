package com.torraren.smart.modules.home.message.messagelist;

import com.torraren.smart.data.beans.MessageItemBeanV2;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;
import com.zhiyicx.common.base.BaseFragment;

/**
 * The conversation list of the message tab.
 */
public interface MessageConversationContract {

    interface View<P extends Presenter<T>, T extends MessageItemBeanV2> extends ITSListView<T, P> {
        /**
         * The fragment itself, so the presenter can reach its parent container.
         */
        BaseFragment getCurrentFragment();

        String getsearchKeyWord();
    }

    interface Presenter<T extends MessageItemBeanV2> extends ITSListPresenter<T> {
        void searchList(String searchWord);

        void refreshConversationReadMessage();

        boolean checkUserIsImHelper(long userId);

        void deleteConversation(int position);
    }

    interface Repository {
    }
}
