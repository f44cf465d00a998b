package com.torraren.smart.modules.at;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the view given at construction to injection.
 */
@Module
public class AtUserListPresenterModule {

    private AtUserContract.View mView;

    public AtUserListPresenterModule(AtUserContract.View view) {
        mView = view;
    }

    @Provides
    AtUserContract.View provideView() {
        return mView;
    }
}
