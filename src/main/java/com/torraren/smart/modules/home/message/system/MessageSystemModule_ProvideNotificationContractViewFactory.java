/*
 * Supplies MessageSystemContract.View by calling MessageSystemModule on every get.
 */
package com.torraren.smart.modules.home.message.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageSystemModule_ProvideNotificationContractViewFactory
    implements Factory<MessageSystemContract.View> {
  @SuppressWarnings("NullableProblems")
  private final MessageSystemModule module;

  public MessageSystemModule_ProvideNotificationContractViewFactory(
      MessageSystemModule module) {
    this.module = module;
  }

  @Override
  public MessageSystemContract.View get() {
    // If the module returns a null view, Preconditions.checkNotNull throws NullPointerException
    // here, so null never reaches the presenter constructor.
    return Preconditions.checkNotNull(module.provideNotificationContractView(),
         "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageSystemContract.View> create(MessageSystemModule module) {
    return new MessageSystemModule_ProvideNotificationContractViewFactory(module);
  }
}
