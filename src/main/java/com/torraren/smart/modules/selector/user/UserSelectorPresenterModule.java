/*
 * Dagger module that hands the view given at construction to the graph, where it reaches
 * UserSelectorPresenter's constructor.
 */
package com.torraren.smart.modules.selector.user;

import dagger.Module;
import dagger.Provides;

@Module
public class UserSelectorPresenterModule {

    UserSelectorContract.View mView;

    public UserSelectorPresenterModule(UserSelectorContract.View view) {
        mView = view;
    }

    @Provides
    UserSelectorContract.View provideView() {
        return mView;
    }

}
