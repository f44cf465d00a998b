/*
 * Supplies DevicePresenter instances to the dependency graph. get() builds a new presenter with
 * the view from rootViewProvider, then runs the members injector, so the @Inject fields are set
 * before the instance is returned.
 */
package com.torraren.smart.modules.home.device;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DevicePresenter_Factory implements Factory<DevicePresenter> {
  private final MembersInjector<DevicePresenter> devicePresenterMembersInjector;
  private final Provider<DeviceContract.View> rootViewProvider;

  public DevicePresenter_Factory(
      MembersInjector<DevicePresenter> devicePresenterMembersInjector,
      Provider<DeviceContract.View> rootViewProvider) {
    this.devicePresenterMembersInjector = devicePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DevicePresenter get() {
    // Injection has to follow construction because fields can only be set on an instance that
    // already exists. Each call to get() builds a new presenter.
    return MembersInjectors.injectMembers(
        devicePresenterMembersInjector, new DevicePresenter(rootViewProvider.get()));
  }

  public static Factory<DevicePresenter> create(
      MembersInjector<DevicePresenter> devicePresenterMembersInjector,
      Provider<DeviceContract.View> rootViewProvider) {
    return new DevicePresenter_Factory(devicePresenterMembersInjector, rootViewProvider);
  }
}
