/*
 * Injects MessageSystemActivity by setting its mPresenter through BaseActivity_MembersInjector
 * with the presenter provider it was given.
 */
package com.torraren.smart.modules.home.message.system;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSystemActivity_MembersInjector implements MembersInjector<MessageSystemActivity> {
  private final Provider<MessageSystemPresenter> mPresenterProvider;

  public MessageSystemActivity_MembersInjector(Provider<MessageSystemPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageSystemActivity> create(Provider<MessageSystemPresenter> mPresenterProvider) {  
    return new MessageSystemActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageSystemActivity instance) {  
    // A null activity throws before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read on every call. In DaggerMessageSystemComponent it is
    // DoubleCheck-wrapped, so repeated injections receive one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
