/*
 * Supplies a FindSomeOneListFragment with its presenter by reading one provider into the
 * fragment's mFindSomeOneListPresenter field. The instance method checks for null first, while the
 * static helper makes the same assignment without that check.
 */
package com.torraren.smart.modules.findsomeone.list;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindSomeOneListFragment_MembersInjector implements MembersInjector<FindSomeOneListFragment> {
  private final Provider<FindSomeOneListPresenter> mFindSomeOneListPresenterProvider;

  public FindSomeOneListFragment_MembersInjector(
      Provider<FindSomeOneListPresenter> mFindSomeOneListPresenterProvider) {
    this.mFindSomeOneListPresenterProvider = mFindSomeOneListPresenterProvider;
  }

  public static MembersInjector<FindSomeOneListFragment> create(
      Provider<FindSomeOneListPresenter> mFindSomeOneListPresenterProvider) {
    return new FindSomeOneListFragment_MembersInjector(mFindSomeOneListPresenterProvider);
  }

  @Override
  public void injectMembers(FindSomeOneListFragment instance) {
    // A null fragment throws NullPointerException before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFindSomeOneListPresenter = mFindSomeOneListPresenterProvider.get();
  }

  // With no null check here, a null instance fails on the field assignment instead, after the
  // provider has already been called.
  public static void injectMFindSomeOneListPresenter(FindSomeOneListFragment instance,
      Provider<FindSomeOneListPresenter> mFindSomeOneListPresenterProvider) {
    instance.mFindSomeOneListPresenter = mFindSomeOneListPresenterProvider.get();
  }
}
