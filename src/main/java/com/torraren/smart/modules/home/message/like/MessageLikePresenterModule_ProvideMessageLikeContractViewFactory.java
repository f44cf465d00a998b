/*
 * Supplies the liked-messages view from the module on each get(). A null from the module becomes a
 * NullPointerException carrying the given message.
 */
package com.torraren.smart.modules.home.message.like;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageLikePresenterModule_ProvideMessageLikeContractViewFactory implements Factory<MessageLikeContract.View> {
  private final MessageLikePresenterModule module;

  public MessageLikePresenterModule_ProvideMessageLikeContractViewFactory(
      MessageLikePresenterModule module) {
    this.module = module;
  }

  @Override
  public MessageLikeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMessageLikeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module in a new factory without calling it yet.
   */
  public static Factory<MessageLikeContract.View> create(MessageLikePresenterModule module) {
    return new MessageLikePresenterModule_ProvideMessageLikeContractViewFactory(module);
  }

  /** Proxies {@link MessageLikePresenterModule#provideMessageLikeContractView()}. */
  public static MessageLikeContract.View proxyProvideMessageLikeContractView(
      MessageLikePresenterModule instance) {
    // This direct call skips the null check that get() performs.
    return instance.provideMessageLikeContractView();
  }
}
