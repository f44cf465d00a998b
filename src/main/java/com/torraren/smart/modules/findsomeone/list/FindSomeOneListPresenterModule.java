/*
 * Dagger module that keeps the list view passed to its constructor and supplies that same instance
 * wherever FindSomeOneListContract.View is requested.
 */
package com.torraren.smart.modules.findsomeone.list;

import dagger.Provides;

@dagger.Module
public class FindSomeOneListPresenterModule {

    private FindSomeOneListContract.View mView;

    public FindSomeOneListPresenterModule(FindSomeOneListContract.View view) {
        mView = view;
    }

    @Provides
    FindSomeOneListContract.View provideFindSomeOneListContractView() {
        return mView;
    }
}
