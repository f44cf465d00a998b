/*
 * Concrete conversation list: onCreate builds its own component and injects the presenter, and
 * getAdapter makes a MessageAdapterV2 that sends swipe, user info and long-press events back to
 * this fragment.
 */
package com.torraren.smart.modules.home.message.messagelist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.MessageItemBeanV2;
import com.torraren.smart.modules.home.message.MessageAdapterV2;

public class MessageConversationFragment extends BaseMessageConversationFragment<MessageConversationContract.Presenter<MessageItemBeanV2>,MessageItemBeanV2> {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before any view is created; each fragment instance gets
        // its own component and presenter, and the module holds this fragment as the view.
        DaggerMessageConversationComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .messageConversationPresenterModule(new MessageConversationPresenterModule(this))
                .build().inject(this);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter shares mListDatas with the base class, so changes the base makes to the list
        // show up after the next refresh.
        MessageAdapterV2 messageAdapterV2 = new MessageAdapterV2(getActivity(),mListDatas,mPresenter);
        messageAdapterV2.setOnSwipItemClickListener(this);
        messageAdapterV2.setOnUserInfoClickListener(this);
        messageAdapterV2.setOnConversationItemLongClickListener(this);
        return messageAdapterV2;
    }

    @Override
    protected boolean setUseSatusbar() {
        // Asks the base class to use the status bar for this page.
        return true;
    }
}
