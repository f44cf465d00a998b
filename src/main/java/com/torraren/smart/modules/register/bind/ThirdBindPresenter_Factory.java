/*
 * Creates ThirdBindPresenter instances for Dagger: each get() asks the view provider for the view,
 * builds a new presenter with it, then fills its injected fields through the members injector.
 */
package com.torraren.smart.modules.register.bind;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ThirdBindPresenter_Factory implements Factory<ThirdBindPresenter> {
  private final MembersInjector<ThirdBindPresenter> thirdBindPresenterMembersInjector;

  private final Provider<ThirdBindContract.View> rootViewProvider;

  public ThirdBindPresenter_Factory(
      MembersInjector<ThirdBindPresenter> thirdBindPresenterMembersInjector,
      Provider<ThirdBindContract.View> rootViewProvider) {
    this.thirdBindPresenterMembersInjector = thirdBindPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ThirdBindPresenter get() {
    // The constructor runs before member injection, so injected fields such as mContext and
    // mServiceManager are still null inside the constructor and in any field initializer.
    return MembersInjectors.injectMembers(
        thirdBindPresenterMembersInjector, new ThirdBindPresenter(rootViewProvider.get()));
  }

  public static Factory<ThirdBindPresenter> create(
      MembersInjector<ThirdBindPresenter> thirdBindPresenterMembersInjector,
      Provider<ThirdBindContract.View> rootViewProvider) {
    return new ThirdBindPresenter_Factory(thirdBindPresenterMembersInjector, rootViewProvider);
  }
}
