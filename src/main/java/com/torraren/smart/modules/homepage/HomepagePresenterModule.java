/*
 * Dagger module that supplies the view given to its constructor to anything that needs a
 * HomepageContract.View, such as HomepagePresenter.
 */
package com.torraren.smart.modules.homepage;

import dagger.Module;
import dagger.Provides;

@Module
public class HomepagePresenterModule {
    private HomepageContract.View mView;

    public HomepagePresenterModule(HomepageContract.View view) {
        this.mView = view;
    }

    @Provides
    HomepageContract.View provideHomepageContractView() {
        return mView;
    }
}
