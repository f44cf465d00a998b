/*
 * Holds the view given at construction and returns it as the SearchHistoryContract.View binding
 * without checking it for null.
 */
package com.torraren.smart.modules.search.history;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchHistoryPresenterModule {

    SearchHistoryContract.View mView;

    public SearchHistoryPresenterModule(SearchHistoryContract.View view) {
        this.mView = view;
    }

    @Provides
    SearchHistoryContract.View  provideSearchHistoryContractView() {
        return this.mView;
    }
}
