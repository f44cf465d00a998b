/*
 * Dagger module that supplies the conversation list's view, fixed at construction, wherever the
 * component needs a MessageConversationContract.View.
 */
package com.torraren.smart.modules.home.message.messagelist;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageConversationPresenterModule {
    private final MessageConversationContract.View mView;

    public MessageConversationPresenterModule(MessageConversationContract.View view) {
        mView = view;
    }

    @Provides
    MessageConversationContract.View provideMessageConversationContractView() {
        return mView;
    }
}
