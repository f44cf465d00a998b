/*
 * Dagger module that keeps the view passed to its constructor and supplies it wherever
 * MessageCommentContract.View is injected, such as in the presenter's constructor.
 */
package com.torraren.smart.modules.home.message.comment;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageCommentPresenterModule {
    private final MessageCommentContract.View mView;

    public MessageCommentPresenterModule(MessageCommentContract.View view) {
        mView = view;
    }

    @Provides
    MessageCommentContract.View provideMessageCommentContractView() {
        return mView;
    }

}
