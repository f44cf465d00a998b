/*
 * Dagger module that keeps the search view passed to its constructor and hands it to the graph
 * whenever a SearchSomeOneContract.View is requested.
 */
package com.torraren.smart.modules.findsomeone.search.name;

import dagger.Module;
import dagger.Provides;

/**
 * @Describe SearchSomeOne Module
 */
@Module
public class SearchSomeOnePresenterModule {
	SearchSomeOneContract.View mView;

	public SearchSomeOnePresenterModule (SearchSomeOneContract.View view) {
		mView = view;
	}

	@Provides
	SearchSomeOneContract.View providesView() {
		return mView;
	}
}
