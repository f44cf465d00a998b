/*
 * Holds the screen's view so the component can hand that same object to each GuidePresenter it
 * builds.
 */
package com.torraren.smart.modules.guide;

import dagger.Provides;

@dagger.Module
public class GuidePresenterModule {

    private final GuideContract.View mView;

    public GuidePresenterModule(GuideContract.View view) {
        this.mView = view;
    }

    @Provides
    GuideContract.View provideGuideContractView() {
        return this.mView;
    }
}
