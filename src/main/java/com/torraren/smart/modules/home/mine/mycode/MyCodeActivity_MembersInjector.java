/*
 * Gives a MyCodeActivity its presenter by passing a single Provider to the base-activity helper.
 * DaggerMyCodeComponent supplies a DoubleCheck-wrapped Provider, so repeated injections through
 * one component share one presenter.
 */
package com.torraren.smart.modules.home.mine.mycode;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCodeActivity_MembersInjector implements MembersInjector<MyCodeActivity> {
  private final Provider<MyCodePresenter> mPresenterProvider;

  public MyCodeActivity_MembersInjector(Provider<MyCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCodeActivity> create(Provider<MyCodePresenter> mPresenterProvider) {
    return new MyCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCodeActivity instance) {
    // A null activity is rejected before the presenter Provider is ever asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
