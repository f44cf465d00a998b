/*
 * Holds the view passed in at construction and hands it to the dependency graph as the contract's
 * view.
 */
package com.torraren.smart.modules.home.message.like;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageLikePresenterModule {
    private final MessageLikeContract.View mView;

    public MessageLikePresenterModule(MessageLikeContract.View view) {
        mView = view;
    }

    @Provides
    MessageLikeContract.View provideMessageLikeContractView() {
        return mView;
    }
}
