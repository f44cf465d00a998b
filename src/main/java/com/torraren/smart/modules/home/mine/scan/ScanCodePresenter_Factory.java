/*
 * Builds a ScanCodePresenter from the view that rootViewProvider supplies, then runs the members
 * injector over the new object. Constructor injection therefore happens first, and field and
 * method injection second.
 */
package com.torraren.smart.modules.home.mine.scan;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScanCodePresenter_Factory implements Factory<ScanCodePresenter> {
  private final MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector;

  private final Provider<ScanCodeContract.View> rootViewProvider;

  public ScanCodePresenter_Factory(
      MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector,
      Provider<ScanCodeContract.View> rootViewProvider) {
    this.scanCodePresenterMembersInjector = scanCodePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ScanCodePresenter get() {
    // injectMembers returns the instance it was given. Each get() yields a fresh, fully injected
    // presenter, and nothing here caches it.
    return MembersInjectors.injectMembers(
        scanCodePresenterMembersInjector,
        new ScanCodePresenter(rootViewProvider.get()));
  }

  public static Factory<ScanCodePresenter> create(
      MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector,
      Provider<ScanCodeContract.View> rootViewProvider) {
    return new ScanCodePresenter_Factory(scanCodePresenterMembersInjector, rootViewProvider);
  }
}
