/*
 * Module that hands the view given to its constructor to anything that needs
 * MessageSystemContract.View, such as the presenter factory.
 */
package com.torraren.smart.modules.home.message.system;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageSystemModule {
    private MessageSystemContract.View mView;

    public MessageSystemModule(MessageSystemContract.View view) {
        mView = view;
    }

    @Provides
    public MessageSystemContract.View provideNotificationContractView() {
        return mView;
    }
}
