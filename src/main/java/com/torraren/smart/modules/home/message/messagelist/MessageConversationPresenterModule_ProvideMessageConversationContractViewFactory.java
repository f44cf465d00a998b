/*
 * Supplies MessageConversationContract.View by asking MessageConversationPresenterModule for it on
 * every get.
 */
package com.torraren.smart.modules.home.message.messagelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageConversationPresenterModule_ProvideMessageConversationContractViewFactory implements Factory<MessageConversationContract.View> {
  private final MessageConversationPresenterModule module;

  public MessageConversationPresenterModule_ProvideMessageConversationContractViewFactory(
      MessageConversationPresenterModule module) {
    this.module = module;
  }

  @Override
  public MessageConversationContract.View get() {  
    // Nothing is cached here. Each call goes back to the module, and a null result makes
    // checkNotNull throw a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideMessageConversationContractView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static shortcut equal to calling the constructor with the same module.
   */
  public static Factory<MessageConversationContract.View> create(
      MessageConversationPresenterModule module) {  
    return new MessageConversationPresenterModule_ProvideMessageConversationContractViewFactory(module);
  }
}
