/*
 * Dagger factory that supplies HomepageContract.View by asking HomepagePresenterModule each time
 * get is called.
 */
package com.torraren.smart.modules.homepage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomepagePresenterModule_ProvideHomepageContractViewFactory implements Factory<HomepageContract.View> {
  private final HomepagePresenterModule module;

  public HomepagePresenterModule_ProvideHomepageContractViewFactory(HomepagePresenterModule module) {
    this.module = module;
  }

  @Override
  public HomepageContract.View get() {
    // If the module returns null, checkNotNull throws with this message, because the provide
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideHomepageContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomepageContract.View> create(HomepagePresenterModule module) {
    return new HomepagePresenterModule_ProvideHomepageContractViewFactory(module);
  }

  /** Proxies {@link HomepagePresenterModule#provideHomepageContractView()}. */
  public static HomepageContract.View proxyProvideHomepageContractView(HomepagePresenterModule instance) {
    // Calls the module method directly, without the null check that get performs.
    return instance.provideHomepageContractView();
  }
}
