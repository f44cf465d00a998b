/*
 * Dagger factory that supplies the view by calling the module's provide method each time get runs.
 */
package com.torraren.smart.modules.home.message.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageCommentPresenterModule_ProvideMessageCommentContractViewFactory
    implements Factory<MessageCommentContract.View> {
  private final MessageCommentPresenterModule module;

  public MessageCommentPresenterModule_ProvideMessageCommentContractViewFactory(
      MessageCommentPresenterModule module) {
    this.module = module;
  }

  @Override
  public MessageCommentContract.View get() {
    // A null view from the module fails here with a NullPointerException carrying this message,
    // because the provide method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideMessageCommentContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageCommentContract.View> create(MessageCommentPresenterModule module) {
    return new MessageCommentPresenterModule_ProvideMessageCommentContractViewFactory(module);
  }

  /** Proxies {@link MessageCommentPresenterModule#provideMessageCommentContractView()}. */
  public static MessageCommentContract.View proxyProvideMessageCommentContractView(
      MessageCommentPresenterModule instance) {
    // Calls the module directly, without the null check that get performs.
    return instance.provideMessageCommentContractView();
  }
}
