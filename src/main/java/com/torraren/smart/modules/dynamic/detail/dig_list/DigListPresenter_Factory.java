/*
 * Builds a DigListPresenter in two steps. It first constructs the presenter with a view taken from
 * rootViewProvider, then runs the members injector over it, so injected fields are set only after
 * the constructor returns. Each get makes a new presenter; the component gets reuse by wrapping
 * this factory in DoubleCheck.
 */
package com.torraren.smart.modules.dynamic.detail.dig_list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DigListPresenter_Factory implements Factory<DigListPresenter> {
  private final MembersInjector<DigListPresenter> digListPresenterMembersInjector;

  private final Provider<DigListContract.View> rootViewProvider;

  public DigListPresenter_Factory(
      MembersInjector<DigListPresenter> digListPresenterMembersInjector,
      Provider<DigListContract.View> rootViewProvider) {
    this.digListPresenterMembersInjector = digListPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DigListPresenter get() {
    // The constructor sees only the view. Any field set by the members injector is still unset
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        digListPresenterMembersInjector, new DigListPresenter(rootViewProvider.get()));
  }

  public static Factory<DigListPresenter> create(
      MembersInjector<DigListPresenter> digListPresenterMembersInjector,
      Provider<DigListContract.View> rootViewProvider) {
    return new DigListPresenter_Factory(digListPresenterMembersInjector, rootViewProvider);
  }
}
