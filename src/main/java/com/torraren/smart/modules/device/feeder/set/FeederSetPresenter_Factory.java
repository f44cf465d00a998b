/*
 * Supplies FeederSetPresenter instances for Dagger by building each one from the view the root
 * provider gives, then filling its fields through the members injector. The class holds no cache,
 * so caching depends on how a component wraps this factory; create() is the static entry used when
 * the graph is wired.
 */
package com.torraren.smart.modules.device.feeder.set;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeederSetPresenter_Factory implements Factory<FeederSetPresenter> {
  private final MembersInjector<FeederSetPresenter> feederSetPresenterMembersInjector;

  private final Provider<FeederSetContract.View> rootViewProvider;

  public FeederSetPresenter_Factory(
      MembersInjector<FeederSetPresenter> feederSetPresenterMembersInjector,
      Provider<FeederSetContract.View> rootViewProvider) {
    this.feederSetPresenterMembersInjector = feederSetPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FeederSetPresenter get() {
    // The constructor runs first and field injection second, so the presenter's constructor cannot
    // yet see its injected fields.
    return MembersInjectors.injectMembers(
        feederSetPresenterMembersInjector, new FeederSetPresenter(rootViewProvider.get()));
  }

  public static Factory<FeederSetPresenter> create(
      MembersInjector<FeederSetPresenter> feederSetPresenterMembersInjector,
      Provider<FeederSetContract.View> rootViewProvider) {
    return new FeederSetPresenter_Factory(feederSetPresenterMembersInjector, rootViewProvider);
  }
}
