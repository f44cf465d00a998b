/*
 * Injects MessageCommentActivity's presenter, held in a field set through BaseActivity's injector,
 * from the provider given at construction. A null activity is rejected with a NullPointerException
 * before any injection happens.
 */
package com.torraren.smart.modules.home.message.comment;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageCommentActivity_MembersInjector implements MembersInjector<MessageCommentActivity> {
  private final Provider<MessageCommentPresenter> mPresenterProvider;

  public MessageCommentActivity_MembersInjector(
      Provider<MessageCommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageCommentActivity> create(
      Provider<MessageCommentPresenter> mPresenterProvider) {
    return new MessageCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With the component's DoubleCheck provider, repeated injection sets the same presenter
    // instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
