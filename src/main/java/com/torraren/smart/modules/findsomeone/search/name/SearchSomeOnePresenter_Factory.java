/*
 * Dagger factory that builds a new SearchSomeOnePresenter on each get call. It pulls the view and
 * the user info repository from their providers and passes them to the constructor. It then runs
 * the members injector on the fresh instance, so the fields the constructor does not take are
 * filled before the presenter is returned.
 */
package com.torraren.smart.modules.findsomeone.search.name;

import com.torraren.smart.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchSomeOnePresenter_Factory implements Factory<SearchSomeOnePresenter> {
  private final MembersInjector<SearchSomeOnePresenter> searchSomeOnePresenterMembersInjector;

  private final Provider<SearchSomeOneContract.View> rootViewProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public SearchSomeOnePresenter_Factory(
      MembersInjector<SearchSomeOnePresenter> searchSomeOnePresenterMembersInjector,
      Provider<SearchSomeOneContract.View> rootViewProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.searchSomeOnePresenterMembersInjector = searchSomeOnePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public SearchSomeOnePresenter get() {
    // Constructor arguments are resolved first and field injection runs second. Each call makes a
    // new presenter with new, so presenters are never shared between calls, even when the
    // providers hand back the same view or repository.
    return MembersInjectors.injectMembers(
        searchSomeOnePresenterMembersInjector,
        new SearchSomeOnePresenter(rootViewProvider.get(), userInfoRepositoryProvider.get()));
  }

  public static Factory<SearchSomeOnePresenter> create(
      MembersInjector<SearchSomeOnePresenter> searchSomeOnePresenterMembersInjector,
      Provider<SearchSomeOneContract.View> rootViewProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    // The static create only wraps the three providers; nothing is resolved until get is called.
    return new SearchSomeOnePresenter_Factory(
        searchSomeOnePresenterMembersInjector, rootViewProvider, userInfoRepositoryProvider);
  }
}
