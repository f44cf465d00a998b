/*
 * Fills the presenter field of a MessageAtActivity by passing the activity and a
 * MessageAtPresenter provider to BaseActivity_MembersInjector.injectMPresenter. create and the
 * constructor only store the provider, and injectMembers rejects a null activity with a
 * NullPointerException before any injection.
 */
package com.torraren.smart.modules.home.message.at;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageAtActivity_MembersInjector implements MembersInjector<MessageAtActivity> {
  private final Provider<MessageAtPresenter> mPresenterProvider;

  public MessageAtActivity_MembersInjector(
      Provider<MessageAtPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageAtActivity> create(
      Provider<MessageAtPresenter> mPresenterProvider) {
    return new MessageAtActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageAtActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
