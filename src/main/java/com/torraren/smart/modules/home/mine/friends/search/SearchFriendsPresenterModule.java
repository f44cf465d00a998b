/*
 * Gives Dagger the SearchFriendsContract.View, which is the fragment that SearchFriendsActivity
 * passes in.
 */
package com.torraren.smart.modules.home.mine.friends.search;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchFriendsPresenterModule {
    private final SearchFriendsContract.View mView;

    public SearchFriendsPresenterModule(SearchFriendsContract.View view) {
        mView = view;
    }

    @Provides
    SearchFriendsContract.View provideSearchFriendsContractView() {
        return mView;
    }
}
