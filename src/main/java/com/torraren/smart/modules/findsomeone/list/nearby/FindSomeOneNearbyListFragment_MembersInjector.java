/*
 * Sets the fragment's presenter field from a Provider. injectMembers rejects a null fragment, then
 * calls get() once per injection, so whether the fragment gets a fresh or a shared presenter
 * depends on that provider's scope. The static injectMFollowFansListPresenter does the same
 * assignment without the null check.
 */
package com.torraren.smart.modules.findsomeone.list.nearby;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindSomeOneNearbyListFragment_MembersInjector implements MembersInjector<FindSomeOneNearbyListFragment> {
  private final Provider<FindSomeOneNearbyListPresenter> mFollowFansListPresenterProvider;

  public FindSomeOneNearbyListFragment_MembersInjector(
      Provider<FindSomeOneNearbyListPresenter> mFollowFansListPresenterProvider) {  
    this.mFollowFansListPresenterProvider = mFollowFansListPresenterProvider;
  }

  public static MembersInjector<FindSomeOneNearbyListFragment> create(
      Provider<FindSomeOneNearbyListPresenter> mFollowFansListPresenterProvider) {  
      return new FindSomeOneNearbyListFragment_MembersInjector(mFollowFansListPresenterProvider);
  }

  @Override
  public void injectMembers(FindSomeOneNearbyListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so it must stay non-private in FindSomeOneNearbyListFragment
    // for this to compile.
    instance.mFollowFansListPresenter = mFollowFansListPresenterProvider.get();
  }

  public static void injectMFollowFansListPresenter(FindSomeOneNearbyListFragment instance, Provider<FindSomeOneNearbyListPresenter> mFollowFansListPresenterProvider) {  
    instance.mFollowFansListPresenter = mFollowFansListPresenterProvider.get();
  }
}
