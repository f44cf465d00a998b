/*
 * Puts the presenter into a FindSomeOneContainerActivity by handing the presenter provider to the
 * shared base-activity injector.
 */
package com.torraren.smart.modules.findsomeone.contianer;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FindSomeOneContainerActivity_MembersInjector
    implements MembersInjector<FindSomeOneContainerActivity> {
  /**
   * Supplied by the component's findSomeOneContainerPresenterProvider.
   */
  private final Provider<FindSomeOneContainerPresenter> mPresenterProvider;

  public FindSomeOneContainerActivity_MembersInjector(
      Provider<FindSomeOneContainerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindSomeOneContainerActivity> create(
      Provider<FindSomeOneContainerPresenter> mPresenterProvider) {
    return new FindSomeOneContainerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindSomeOneContainerActivity instance) {
    // A null activity fails before anything is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-activity injector receives the provider itself rather than a built presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
