/*
 * Creates BlackListPresenter instances. It builds each one with the contract view from
 * rootViewProvider, then fills its fields through the members injector. Each get() returns a new
 * presenter, and the view provider is called once per presenter.
 */
package com.torraren.smart.modules.settings.blacklist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlackListPresenter_Factory implements Factory<BlackListPresenter> {
  private final MembersInjector<BlackListPresenter> blackListPresenterMembersInjector;

  private final Provider<BlackListContract.View> rootViewProvider;

  public BlackListPresenter_Factory(
      MembersInjector<BlackListPresenter> blackListPresenterMembersInjector,
      Provider<BlackListContract.View> rootViewProvider) {
    this.blackListPresenterMembersInjector = blackListPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BlackListPresenter get() {
    // Construction comes first and injection second, so injected fields are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        blackListPresenterMembersInjector, new BlackListPresenter(rootViewProvider.get()));
  }

  /**
   * Static entry point for a component's wiring; it adds nothing beyond the constructor.
   */
  public static Factory<BlackListPresenter> create(
      MembersInjector<BlackListPresenter> blackListPresenterMembersInjector,
      Provider<BlackListContract.View> rootViewProvider) {
    return new BlackListPresenter_Factory(blackListPresenterMembersInjector, rootViewProvider);
  }
}
