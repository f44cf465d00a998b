/*
 * Produces a new presenter on each get: it constructs the presenter with the view from
 * rootViewProvider, then runs the members injector to fill its field dependencies. Because the
 * fields are set only after construction, the presenter's constructor cannot rely on them.
 */
package com.torraren.smart.modules.edit_userinfo.location.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationSearchPresenter_Factory implements Factory<LocationSearchPresenter> {
  private final MembersInjector<LocationSearchPresenter> locationSearchPresenterMembersInjector;

  private final Provider<LocationSearchContract.View> rootViewProvider;

  public LocationSearchPresenter_Factory(
      MembersInjector<LocationSearchPresenter> locationSearchPresenterMembersInjector,
      Provider<LocationSearchContract.View> rootViewProvider) {
    this.locationSearchPresenterMembersInjector = locationSearchPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LocationSearchPresenter get() {
    // The order is constructor first, then field injection; the instance is returned only after
    // both steps, and nothing is reused between calls.
    return MembersInjectors.injectMembers(
        locationSearchPresenterMembersInjector, new LocationSearchPresenter(rootViewProvider.get()));
  }

  public static Factory<LocationSearchPresenter> create(
      MembersInjector<LocationSearchPresenter> locationSearchPresenterMembersInjector,
      Provider<LocationSearchContract.View> rootViewProvider) {
    return new LocationSearchPresenter_Factory(
        locationSearchPresenterMembersInjector, rootViewProvider);
  }
}
