/*
 * Sets the fragment's mBlackListPresenter field from a provider. The injector sets the field
 * either through an instance or through the static helper.
 */
package com.torraren.smart.modules.settings.blacklist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackListFragment_MembersInjector implements MembersInjector<BlackListFragment> {
  private final Provider<BlackListPresenter> mBlackListPresenterProvider;

  public BlackListFragment_MembersInjector(Provider<BlackListPresenter> mBlackListPresenterProvider) {
    this.mBlackListPresenterProvider = mBlackListPresenterProvider;
  }

  public static MembersInjector<BlackListFragment> create(Provider<BlackListPresenter> mBlackListPresenterProvider) {
    return new BlackListFragment_MembersInjector(mBlackListPresenterProvider);
  }

  @Override
  public void injectMembers(BlackListFragment instance) {
    // Fails fast with a clear message instead of a NullPointerException on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection, so injecting twice can store two different
    // presenters.
    instance.mBlackListPresenter = mBlackListPresenterProvider.get();
  }

  /**
   * Static form that other injectors can call; it does not check for a null instance.
   */
  public static void injectMBlackListPresenter(BlackListFragment instance, Provider<BlackListPresenter> mBlackListPresenterProvider) {
    instance.mBlackListPresenter = mBlackListPresenterProvider.get();
  }
}
