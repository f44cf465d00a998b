/*
 * Builds a fresh MinePresenter on each get call by reading the view and the user-info repository
 * from their providers, passing them to the constructor, then running the members injector on the
 * new object.
 */
package com.torraren.smart.modules.home.mine;

import com.torraren.smart.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  private final Provider<MineContract.View> rootViewProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<MineContract.View> rootViewProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public MinePresenter get() {
    // Nothing is cached, so every get asks both providers again and returns a new presenter;
    // constructor arguments are set first, and field injection only runs afterwards on the
    // finished object.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector,
        new MinePresenter(rootViewProvider.get(), userInfoRepositoryProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<MineContract.View> rootViewProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new MinePresenter_Factory(
        minePresenterMembersInjector, rootViewProvider, userInfoRepositoryProvider);
  }
}
