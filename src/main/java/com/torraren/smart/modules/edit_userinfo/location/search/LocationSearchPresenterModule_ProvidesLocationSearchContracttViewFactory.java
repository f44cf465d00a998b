/*
 * Turns the module's provides method into a Factory. get calls the module on every request and
 * turns a null view into a NullPointerException with this message. The static proxy calls the same
 * method directly without that null check.
 */
package com.torraren.smart.modules.edit_userinfo.location.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationSearchPresenterModule_ProvidesLocationSearchContracttViewFactory
    implements Factory<LocationSearchContract.View> {
  private final LocationSearchPresenterModule module;

  public LocationSearchPresenterModule_ProvidesLocationSearchContracttViewFactory(
      LocationSearchPresenterModule module) {
    this.module = module;
  }

  @Override
  public LocationSearchContract.View get() {
    // No caching: each get asks the module again, and it returns its stored view.
    return Preconditions.checkNotNull(
        module.providesLocationSearchContracttView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationSearchContract.View>
      create(LocationSearchPresenterModule module) {
    return new LocationSearchPresenterModule_ProvidesLocationSearchContracttViewFactory(module);
  }

  /** Proxies {@link LocationSearchPresenterModule#providesLocationSearchContracttView()}. */
  public static LocationSearchContract.View proxyProvidesLocationSearchContracttView(
      LocationSearchPresenterModule instance) {
    return instance.providesLocationSearchContracttView();
  }
}
