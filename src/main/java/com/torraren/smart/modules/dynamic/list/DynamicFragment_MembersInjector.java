/*
 * Gives a DynamicFragment its presenter by setting mDynamicPresenter from the provider held since
 * construction. This happens either through injectMembers, which first rejects a null fragment, or
 * through the static single-field helper, which has no null check.
 */
package com.torraren.smart.modules.dynamic.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicFragment_MembersInjector implements MembersInjector<DynamicFragment> {
  private final Provider<DynamicPresenter> mDynamicPresenterProvider;

  public DynamicFragment_MembersInjector(Provider<DynamicPresenter> mDynamicPresenterProvider) {
    this.mDynamicPresenterProvider = mDynamicPresenterProvider;
  }

  public static MembersInjector<DynamicFragment> create(
      Provider<DynamicPresenter> mDynamicPresenterProvider) {
    return new DynamicFragment_MembersInjector(mDynamicPresenterProvider);
  }

  @Override
  public void injectMembers(DynamicFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() each time, so sharing depends on the provider; the dynamic component passes a
    // DoubleCheck one.
    instance.mDynamicPresenter = mDynamicPresenterProvider.get();
  }

  public static void injectMDynamicPresenter(DynamicFragment instance,
      Provider<DynamicPresenter> mDynamicPresenterProvider) {
    instance.mDynamicPresenter = mDynamicPresenterProvider.get();
  }
}
