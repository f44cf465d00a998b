/*
 * Creates FindSomeOneListPresenter instances for Dagger. get() pulls the view and a
 * UserInfoRepository from their providers, passes them to the constructor, then runs the members
 * injector on the new object before returning it. Nothing is cached here, so each get() call
 * builds a new presenter unless a caller wraps this factory.
 */
package com.torraren.smart.modules.findsomeone.list;

import com.torraren.smart.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindSomeOneListPresenter_Factory implements Factory<FindSomeOneListPresenter> {
  private final MembersInjector<FindSomeOneListPresenter> findSomeOneListPresenterMembersInjector;

  private final Provider<FindSomeOneListContract.View> rootViewProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public FindSomeOneListPresenter_Factory(
      MembersInjector<FindSomeOneListPresenter> findSomeOneListPresenterMembersInjector,
      Provider<FindSomeOneListContract.View> rootViewProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.findSomeOneListPresenterMembersInjector = findSomeOneListPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public FindSomeOneListPresenter get() {
    // Construction must come first because field injection needs an existing object;
    // MembersInjectors.injectMembers hands back the same instance after filling its fields.
    return MembersInjectors.injectMembers(
        findSomeOneListPresenterMembersInjector,
        new FindSomeOneListPresenter(
            rootViewProvider.get(), userInfoRepositoryProvider.get()));
  }

  public static Factory<FindSomeOneListPresenter> create(
      MembersInjector<FindSomeOneListPresenter> findSomeOneListPresenterMembersInjector,
      Provider<FindSomeOneListContract.View> rootViewProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new FindSomeOneListPresenter_Factory(
        findSomeOneListPresenterMembersInjector, rootViewProvider, userInfoRepositoryProvider);
  }
}
