/*
 * Creates a HomepagePetPresenter in two steps. The presenter is built through its constructor with
 * the view from the provider, and then its @Inject fields are filled by the members injector.
 */
package com.torraren.smart.modules.homepage.pet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomepagePetPresenter_Factory implements Factory<HomepagePetPresenter> {
  private final MembersInjector<HomepagePetPresenter> homepagePetPresenterMembersInjector;
  private final Provider<HomepagePetContract.View> rootViewProvider;

  public HomepagePetPresenter_Factory(
      MembersInjector<HomepagePetPresenter> homepagePetPresenterMembersInjector,
      Provider<HomepagePetContract.View> rootViewProvider) {
    this.homepagePetPresenterMembersInjector = homepagePetPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HomepagePetPresenter get() {
    // Field injection runs after the constructor returns, so mPetRepository and the base-class
    // fields are still null while the constructor runs.
    return MembersInjectors.injectMembers(
        homepagePetPresenterMembersInjector, new HomepagePetPresenter(rootViewProvider.get()));
  }

  public static Factory<HomepagePetPresenter> create(
      MembersInjector<HomepagePetPresenter> homepagePetPresenterMembersInjector,
      Provider<HomepagePetContract.View> rootViewProvider) {
    return new HomepagePetPresenter_Factory(homepagePetPresenterMembersInjector, rootViewProvider);
  }
}
