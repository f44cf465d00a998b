/*
 * Holds the view handed in by the screen and provides it to the graph as MessageAtContract.View.
 */
package com.torraren.smart.modules.home.message.at;

import dagger.Provides;

@dagger.Module
public class MessageAtPresenterModule {

    MessageAtContract.View mView;

    public MessageAtPresenterModule(MessageAtContract.View view) {
        mView = view;
    }

    @Provides
    MessageAtContract.View provideView() {
        return mView;
    }
}
