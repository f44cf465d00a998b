/*
 * Hands the report view given at construction to Dagger whenever a ReportContract.View is
 * requested.
 */
package com.torraren.smart.modules.report;

import dagger.Module;
import dagger.Provides;

@Module
public class ReportPresenterModule {

    ReportContract.View mView;

    public ReportPresenterModule(ReportContract.View view) {
        this.mView = view;
    }

    @Provides
    ReportContract.View provideFeedBackContractView() {
        return mView;
    }

}
