/*
 * Builds a DynamicDetailPresenter on request. get() takes a view from rootViewProvider and passes
 * it to the presenter's constructor. It then runs the members injector over the new object before
 * returning it, so each call yields a separate, fully injected presenter.
 */
package com.torraren.smart.modules.dynamic.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicDetailPresenter_Factory implements Factory<DynamicDetailPresenter> {
  private final MembersInjector<DynamicDetailPresenter> dynamicDetailPresenterMembersInjector;

  private final Provider<DynamicDetailContract.View> rootViewProvider;

  public DynamicDetailPresenter_Factory(
      MembersInjector<DynamicDetailPresenter> dynamicDetailPresenterMembersInjector,
      Provider<DynamicDetailContract.View> rootViewProvider) {
    this.dynamicDetailPresenterMembersInjector = dynamicDetailPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DynamicDetailPresenter get() {
    // Construction runs first and field injection second, so the presenter's constructor cannot
    // rely on any injected field, since none is set yet.
    return MembersInjectors.injectMembers(
        dynamicDetailPresenterMembersInjector, new DynamicDetailPresenter(rootViewProvider.get()));
  }

  public static Factory<DynamicDetailPresenter> create(
      MembersInjector<DynamicDetailPresenter> dynamicDetailPresenterMembersInjector,
      Provider<DynamicDetailContract.View> rootViewProvider) {
    return new DynamicDetailPresenter_Factory(
        dynamicDetailPresenterMembersInjector, rootViewProvider);
  }
}
