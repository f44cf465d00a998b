/*
 * Injects SendDynamicActivity by passing its presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter.
 */
package com.torraren.smart.modules.dynamic.send;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendDynamicActivity_MembersInjector
    implements MembersInjector<SendDynamicActivity> {
  private final Provider<SendDynamicPresenter> mPresenterProvider;

  public SendDynamicActivity_MembersInjector(Provider<SendDynamicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SendDynamicActivity> create(
      Provider<SendDynamicPresenter> mPresenterProvider) {
    return new SendDynamicActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SendDynamicActivity instance) {
    // Null activities are rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
