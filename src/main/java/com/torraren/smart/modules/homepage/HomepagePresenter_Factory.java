/*
 * Dagger factory that builds a new HomepagePresenter on each get. The constructor receives the
 * view from rootViewProvider, and the members injector then fills the @Inject fields such as
 * mUserInfoRepository.
 */
package com.torraren.smart.modules.homepage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomepagePresenter_Factory implements Factory<HomepagePresenter> {
  private final MembersInjector<HomepagePresenter> homepagePresenterMembersInjector;

  private final Provider<HomepageContract.View> rootViewProvider;

  public HomepagePresenter_Factory(
      MembersInjector<HomepagePresenter> homepagePresenterMembersInjector,
      Provider<HomepageContract.View> rootViewProvider) {
    this.homepagePresenterMembersInjector = homepagePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HomepagePresenter get() {
    // Members are injected only after the constructor returns, so injected fields are unset during
    // construction.
    return MembersInjectors.injectMembers(
        homepagePresenterMembersInjector, new HomepagePresenter(rootViewProvider.get()));
  }

  public static Factory<HomepagePresenter> create(
      MembersInjector<HomepagePresenter> homepagePresenterMembersInjector,
      Provider<HomepageContract.View> rootViewProvider) {
    return new HomepagePresenter_Factory(homepagePresenterMembersInjector, rootViewProvider);
  }
}
