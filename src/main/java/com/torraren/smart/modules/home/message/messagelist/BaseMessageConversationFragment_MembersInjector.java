/*
 * Sets the base fragment's mConversationPresenter field from a provider. The instance method
 * rejects a null fragment, while the static helper sets the field directly.
 */
package com.torraren.smart.modules.home.message.messagelist;

import com.torraren.smart.data.beans.MessageItemBeanV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMessageConversationFragment_MembersInjector<P extends MessageConversationContract.Presenter<T>,T extends MessageItemBeanV2> implements MembersInjector<BaseMessageConversationFragment<P, T>> {
  /**
   * Asked once for each injection; whether it returns the same presenter each time depends on how
   * the caller wrapped it.
   */
  private final Provider<MessageConversationPresenter> mConversationPresenterProvider;

  public BaseMessageConversationFragment_MembersInjector(
      Provider<MessageConversationPresenter> mConversationPresenterProvider) {
    this.mConversationPresenterProvider = mConversationPresenterProvider;
  }

  public static <P extends MessageConversationContract.Presenter<T>,T extends MessageItemBeanV2> MembersInjector<BaseMessageConversationFragment<P,T>> create(Provider<MessageConversationPresenter> mConversationPresenterProvider) {
    return new BaseMessageConversationFragment_MembersInjector<P,T>(mConversationPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMessageConversationFragment<P, T> instance) {
    if (instance == null) {
      // Fails right away with a clear message instead of a bare null dereference on the field
      // write below.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConversationPresenter = mConversationPresenterProvider.get();
  }

  public static <P extends MessageConversationContract.Presenter<T>,T extends MessageItemBeanV2> void injectMConversationPresenter(BaseMessageConversationFragment<P, T> instance, Provider<MessageConversationPresenter> mConversationPresenterProvider) {
    // This helper does no null check, so a null instance fails when the field is written.
    instance.mConversationPresenter = mConversationPresenterProvider.get();
  }
}
