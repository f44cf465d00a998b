/*
 * Dagger factory that builds HomepageDynamicPresenter in two steps: it constructs the presenter
 * with the view from rootViewProvider, then hands the new instance to the members injector, which
 * fills its @Inject fields. Every get call on this factory makes a new presenter; sharing one
 * instance is left to whatever wraps the factory.
 */
package com.torraren.smart.modules.homepage.dynamic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomepageDynamicPresenter_Factory implements Factory<HomepageDynamicPresenter> {
  private final MembersInjector<HomepageDynamicPresenter> homepageDynamicPresenterMembersInjector;

  private final Provider<HomepageDynamicContract.View> rootViewProvider;

  public HomepageDynamicPresenter_Factory(
      MembersInjector<HomepageDynamicPresenter> homepageDynamicPresenterMembersInjector,
      Provider<HomepageDynamicContract.View> rootViewProvider) {
    this.homepageDynamicPresenterMembersInjector = homepageDynamicPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HomepageDynamicPresenter get() {
    // The constructor runs first and field injection second, which is why injected fields are
    // unset inside the presenter's constructor.
    return MembersInjectors.injectMembers(
        homepageDynamicPresenterMembersInjector,
        new HomepageDynamicPresenter(rootViewProvider.get()));
  }

  public static Factory<HomepageDynamicPresenter> create(
      MembersInjector<HomepageDynamicPresenter> homepageDynamicPresenterMembersInjector,
      Provider<HomepageDynamicContract.View> rootViewProvider) {
    return new HomepageDynamicPresenter_Factory(
        homepageDynamicPresenterMembersInjector, rootViewProvider);
  }
}
