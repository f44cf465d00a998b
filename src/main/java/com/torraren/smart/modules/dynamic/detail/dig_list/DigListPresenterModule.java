/*
 * Dagger module that supplies the liked-by list fragment, passed in by the activity, as the view
 * the presenter's constructor needs.
 */
package com.torraren.smart.modules.dynamic.detail.dig_list;

import dagger.Module;
import dagger.Provides;

@Module
public class DigListPresenterModule {
    private final DigListContract.View mView;

    public DigListPresenterModule(DigListContract.View view) {
        mView = view;
    }

    @Provides
    DigListContract.View provideDigListContractView() {
        return mView;
    }
}
