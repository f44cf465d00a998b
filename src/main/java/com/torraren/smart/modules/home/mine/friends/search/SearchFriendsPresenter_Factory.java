/*
 * Builds a SearchFriendsPresenter in two steps: it takes the view from its provider and passes it
 * to the constructor, then runs the members injector to fill the @Inject fields, returning the
 * injected instance.
 */
package com.torraren.smart.modules.home.mine.friends.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchFriendsPresenter_Factory implements Factory<SearchFriendsPresenter> {
  private final MembersInjector<SearchFriendsPresenter> searchFriendsPresenterMembersInjector;

  private final Provider<SearchFriendsContract.View> rootViewProvider;

  public SearchFriendsPresenter_Factory(
      MembersInjector<SearchFriendsPresenter> searchFriendsPresenterMembersInjector,
      Provider<SearchFriendsContract.View> rootViewProvider) {
    this.searchFriendsPresenterMembersInjector = searchFriendsPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Every call makes a new presenter; the component wraps this factory in DoubleCheck to keep just
   * one.
   */
  @Override
  public SearchFriendsPresenter get() {
    return MembersInjectors.injectMembers(
        searchFriendsPresenterMembersInjector, new SearchFriendsPresenter(rootViewProvider.get()));
  }

  /**
   * Static counterpart of the constructor, used when the component wires its providers.
   */
  public static Factory<SearchFriendsPresenter> create(
      MembersInjector<SearchFriendsPresenter> searchFriendsPresenterMembersInjector,
      Provider<SearchFriendsContract.View> rootViewProvider) {
    return new SearchFriendsPresenter_Factory(
        searchFriendsPresenterMembersInjector, rootViewProvider);
  }
}
