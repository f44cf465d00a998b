/*
 * Supplies the feedback view passed in by the caller, so that FeedBackPresenter can receive it in
 * its constructor.
 */
package com.torraren.smart.modules.feedback;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedBackPresenterModule {

    FeedBackContract.View mView;

    public FeedBackPresenterModule(FeedBackContract.View view) {
        mView = view;
    }

    @Provides
    FeedBackContract.View provideFeedBackContractView(){
        return mView;
    }
}
