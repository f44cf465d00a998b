/*
 * Dagger module that keeps the view passed to its constructor and supplies it wherever
 * SearchTopicContract.View is injected.
 */
package com.torraren.smart.modules.topic.search;

import dagger.Provides;

@dagger.Module
public class SearchTopicPresenterModule {
    SearchTopicContract.View mView;

    public SearchTopicPresenterModule(SearchTopicContract.View view) {
        mView = view;
    }

    @Provides
    SearchTopicContract.View provideSearchTopicContractView() {
        return mView;
    }
}
