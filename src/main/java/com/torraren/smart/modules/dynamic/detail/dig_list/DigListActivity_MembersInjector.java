/*
 * Sets the presenter of a DigListActivity from the given provider. A null activity is rejected
 * with NullPointerException before anything is touched, and the actual assignment is delegated to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.torraren.smart.modules.dynamic.detail.dig_list;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DigListActivity_MembersInjector implements MembersInjector<DigListActivity> {
  private final Provider<DigListPresenter> mPresenterProvider;

  public DigListActivity_MembersInjector(Provider<DigListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DigListActivity> create(
      Provider<DigListPresenter> mPresenterProvider) {
    return new DigListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DigListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
