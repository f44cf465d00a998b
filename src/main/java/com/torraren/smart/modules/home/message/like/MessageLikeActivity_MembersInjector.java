/*
 * Injects MessageLikeActivity's presenter by handing the presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The provider is stored at construction and is
 * read only when injectMembers runs.
 */
package com.torraren.smart.modules.home.message.like;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageLikeActivity_MembersInjector
    implements MembersInjector<MessageLikeActivity> {
  private final Provider<MessageLikePresenter> mPresenterProvider;

  public MessageLikeActivity_MembersInjector(
      Provider<MessageLikePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageLikeActivity> create(
      Provider<MessageLikePresenter> mPresenterProvider) {
    return new MessageLikeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageLikeActivity instance) {
    // Rejects a null instance before touching the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
