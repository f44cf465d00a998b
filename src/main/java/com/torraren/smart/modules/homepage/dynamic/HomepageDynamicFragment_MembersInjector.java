/*
 * Writes the fragment's injected presenter field from a provider. The component builds the
 * injector through create and calls injectMembers. The static helper does the same assignment for
 * callers that hold only the provider.
 */
package com.torraren.smart.modules.homepage.dynamic;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of HomepageDynamicFragment. The component passes a DoubleCheck provider,
 * so repeated injections from one component get the same presenter.
 */
public final class HomepageDynamicFragment_MembersInjector implements MembersInjector<HomepageDynamicFragment> {
  private final Provider<HomepageDynamicPresenter> mHomepageDynamicPresenterProvider;

  public HomepageDynamicFragment_MembersInjector(
      Provider<HomepageDynamicPresenter> mHomepageDynamicPresenterProvider) {
    this.mHomepageDynamicPresenterProvider = mHomepageDynamicPresenterProvider;
  }

  public static MembersInjector<HomepageDynamicFragment> create(
      Provider<HomepageDynamicPresenter> mHomepageDynamicPresenterProvider) {
    return new HomepageDynamicFragment_MembersInjector(mHomepageDynamicPresenterProvider);
  }

  @Override
  public void injectMembers(HomepageDynamicFragment instance) {
    if (instance == null) {
      // A null fragment is rejected before any field is written.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection reads the provider once.
    instance.mHomepageDynamicPresenter = mHomepageDynamicPresenterProvider.get();
  }

  public static void injectMHomepageDynamicPresenter(HomepageDynamicFragment instance,
      Provider<HomepageDynamicPresenter> mHomepageDynamicPresenterProvider) {
    instance.mHomepageDynamicPresenter = mHomepageDynamicPresenterProvider.get();
  }
}
