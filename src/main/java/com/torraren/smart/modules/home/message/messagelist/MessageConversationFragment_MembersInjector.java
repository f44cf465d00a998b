/*
 * Sets the inherited mConversationPresenter field of the concrete fragment from a provider,
 * rejecting a null fragment first.
 */
package com.torraren.smart.modules.home.message.messagelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageConversationFragment_MembersInjector implements MembersInjector<MessageConversationFragment> {
  private final Provider<MessageConversationPresenter> mConversationPresenterProvider;

  public MessageConversationFragment_MembersInjector(
      Provider<MessageConversationPresenter> mConversationPresenterProvider) {
    this.mConversationPresenterProvider = mConversationPresenterProvider;
  }

  public static MembersInjector<MessageConversationFragment> create(Provider<MessageConversationPresenter> mConversationPresenterProvider) {
    return new MessageConversationFragment_MembersInjector(mConversationPresenterProvider);
  }

  @Override
  public void injectMembers(MessageConversationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // In DaggerMessageConversationComponent this provider is cached, so injecting again from the
    // same component gives the same presenter.
    instance.mConversationPresenter = mConversationPresenterProvider.get();
  }
}
