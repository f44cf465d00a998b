/*
 * Supplies the MessageAtContract.View by calling provideView on the stored module at every get. A
 * null result throws NullPointerException. proxyProvideView calls the same method without that
 * check, so it can return null.
 */
package com.torraren.smart.modules.home.message.at;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageAtPresenterModule_ProvideViewFactory
    implements Factory<MessageAtContract.View> {
  private final MessageAtPresenterModule module;

  public MessageAtPresenterModule_ProvideViewFactory(MessageAtPresenterModule module) {
    this.module = module;
  }

  @Override
  public MessageAtContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageAtContract.View> create(MessageAtPresenterModule module) {
    return new MessageAtPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link MessageAtPresenterModule#provideView()}. */
  public static MessageAtContract.View proxyProvideView(MessageAtPresenterModule instance) {
    return instance.provideView();
  }
}
