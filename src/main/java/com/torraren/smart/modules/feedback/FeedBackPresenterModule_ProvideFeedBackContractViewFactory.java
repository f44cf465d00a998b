/*
 * Wraps FeedBackPresenterModule as a Factory. get() calls the module's provide method each time
 * and rejects a null view with an exception carrying the message below.
 */
package com.torraren.smart.modules.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackPresenterModule_ProvideFeedBackContractViewFactory
    implements Factory<FeedBackContract.View> {
  private final FeedBackPresenterModule module;

  public FeedBackPresenterModule_ProvideFeedBackContractViewFactory(
      FeedBackPresenterModule module) {
    this.module = module;
  }

  @Override
  public FeedBackContract.View get() {
    return Preconditions.checkNotNull(
        module.provideFeedBackContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedBackContract.View> create(FeedBackPresenterModule module) {
    return new FeedBackPresenterModule_ProvideFeedBackContractViewFactory(module);
  }

  /**
   * This static proxy calls the module directly, without the null check that get() applies.
   */
  public static FeedBackContract.View proxyProvideFeedBackContractView(
      FeedBackPresenterModule instance) {
    return instance.provideFeedBackContractView();
  }
}
