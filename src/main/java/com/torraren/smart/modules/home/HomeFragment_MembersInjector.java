/*
 * Dagger members injector for HomeFragment: it holds the presenter provider and, in injectMembers,
 * sets the fragment's mHomePresenter from it, throwing NullPointerException for a null fragment.
 * The static injectMHomePresenter sets the same field without that check.
 */
package com.torraren.smart.modules.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mHomePresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mHomePresenterProvider) {
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mHomePresenterProvider) {
    return new HomeFragment_MembersInjector(mHomePresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHomePresenter = mHomePresenterProvider.get();
  }

  public static void injectMHomePresenter(HomeFragment instance, Provider<HomePresenter> mHomePresenterProvider) {
    instance.mHomePresenter = mHomePresenterProvider.get();
  }
}
