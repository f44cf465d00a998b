/*
 * Builds FeederVideoPresenter in two steps: the constructor receives the view from its provider,
 * and then the members injector fills in the injected fields.
 */
package com.torraren.smart.modules.device.feeder.video;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeederVideoPresenter_Factory implements Factory<FeederVideoPresenter> {
  private final MembersInjector<FeederVideoPresenter> feederVideoPresenterMembersInjector;

  private final Provider<FeederVideoContract.View> rootViewProvider;

  public FeederVideoPresenter_Factory(
      MembersInjector<FeederVideoPresenter> feederVideoPresenterMembersInjector,
      Provider<FeederVideoContract.View> rootViewProvider) {
    this.feederVideoPresenterMembersInjector = feederVideoPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Each call makes a new presenter. Nothing is cached here, and the view provider is asked again
   * every time.
   */
  @Override
  public FeederVideoPresenter get() {
    // Injection runs after construction, so the constructor cannot yet see mContext or
    // mSharePolicy.
    return MembersInjectors.injectMembers(
        feederVideoPresenterMembersInjector, new FeederVideoPresenter(rootViewProvider.get()));
  }

  public static Factory<FeederVideoPresenter> create(
      MembersInjector<FeederVideoPresenter> feederVideoPresenterMembersInjector,
      Provider<FeederVideoContract.View> rootViewProvider) {
    return new FeederVideoPresenter_Factory(
        feederVideoPresenterMembersInjector, rootViewProvider);
  }
}
