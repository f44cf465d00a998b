/*
 * Builds a new HeadPortraitViewPresenter on each get: the view is taken from rootViewProvider and
 * passed to the constructor, then the members injector fills the presenter's injected fields
 * before it is returned. The static create method is a shortcut to the constructor.
 */
package com.torraren.smart.modules.personal_center.portrait;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HeadPortraitViewPresenter_Factory implements Factory<HeadPortraitViewPresenter> {
  private final MembersInjector<HeadPortraitViewPresenter> headPortraitViewPresenterMembersInjector;

  private final Provider<HeadPortraitViewContract.View> rootViewProvider;

  public HeadPortraitViewPresenter_Factory(
      MembersInjector<HeadPortraitViewPresenter> headPortraitViewPresenterMembersInjector,
      Provider<HeadPortraitViewContract.View> rootViewProvider) {
    this.headPortraitViewPresenterMembersInjector = headPortraitViewPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HeadPortraitViewPresenter get() {
    // Fields are injected only after construction, so the presenter's constructor cannot rely on
    // the repositories being set yet.
    return MembersInjectors.injectMembers(
        headPortraitViewPresenterMembersInjector,
        new HeadPortraitViewPresenter(rootViewProvider.get()));
  }

  public static Factory<HeadPortraitViewPresenter> create(
      MembersInjector<HeadPortraitViewPresenter> headPortraitViewPresenterMembersInjector,
      Provider<HeadPortraitViewContract.View> rootViewProvider) {
    return new HeadPortraitViewPresenter_Factory(
        headPortraitViewPresenterMembersInjector, rootViewProvider);
  }
}
