/*
 * Builds the presenter in two steps: it constructs it with the view from the provider, then runs
 * the members injector on the new instance. Each get call creates a new presenter, and its
 * injected fields are filled only after the constructor has finished.
 */
package com.torraren.smart.modules.device.leash.history;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LeashWalkHistoryPresenter_Factory implements Factory<LeashWalkHistoryPresenter> {
  private final MembersInjector<LeashWalkHistoryPresenter> leashWalkHistoryPresenterMembersInjector;
  private final Provider<LeashWalkHistoryContract.View> rootViewProvider;

  public LeashWalkHistoryPresenter_Factory(
      MembersInjector<LeashWalkHistoryPresenter> leashWalkHistoryPresenterMembersInjector,
      Provider<LeashWalkHistoryContract.View> rootViewProvider) {
    this.leashWalkHistoryPresenterMembersInjector = leashWalkHistoryPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LeashWalkHistoryPresenter get() {
    // Construction has to come first so that the injector has an instance to fill.
    return MembersInjectors.injectMembers(
        leashWalkHistoryPresenterMembersInjector, new LeashWalkHistoryPresenter(rootViewProvider.get()));
  }

  public static Factory<LeashWalkHistoryPresenter> create(
      MembersInjector<LeashWalkHistoryPresenter> leashWalkHistoryPresenterMembersInjector,
      Provider<LeashWalkHistoryContract.View> rootViewProvider) {
    return new LeashWalkHistoryPresenter_Factory(
        leashWalkHistoryPresenterMembersInjector, rootViewProvider);
  }
}
