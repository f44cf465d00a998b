/*
 * Sets a FollowFansListFragment's mFollowFansListPresenter field from a presenter provider, either
 * through an injector instance or through the static helper. Each injection calls get() on the
 * provider. With the DoubleCheck provider from DaggerFollowFansListPresenterComponent, get()
 * returns the same presenter every time.
 */
package com.torraren.smart.modules.follow_fans;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowFansListFragment_MembersInjector
    implements MembersInjector<FollowFansListFragment> {
  private final Provider<FollowFansListPresenter> mFollowFansListPresenterProvider;

  public FollowFansListFragment_MembersInjector(
      Provider<FollowFansListPresenter> mFollowFansListPresenterProvider) {
    this.mFollowFansListPresenterProvider = mFollowFansListPresenterProvider;
  }

  public static MembersInjector<FollowFansListFragment> create(
      Provider<FollowFansListPresenter> mFollowFansListPresenterProvider) {
    return new FollowFansListFragment_MembersInjector(mFollowFansListPresenterProvider);
  }

  @Override
  public void injectMembers(FollowFansListFragment instance) {
    // A null instance is rejected before the provider is touched, so no presenter is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFollowFansListPresenter = mFollowFansListPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static variant has no null check of its own, so a null instance
   * fails when the field is assigned.
   */
  public static void injectMFollowFansListPresenter(
      FollowFansListFragment instance,
      Provider<FollowFansListPresenter> mFollowFansListPresenterProvider) {
    instance.mFollowFansListPresenter = mFollowFansListPresenterProvider.get();
  }
}
