/*
 * Wraps GuidePresenterModule.provideGuideContractView() as a Factory for the component's wiring.
 * get() asks the module each time and rejects null, and the static proxy calls the module without
 * that null check.
 */
package com.torraren.smart.modules.guide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuidePresenterModule_ProvideGuideContractViewFactory
    implements Factory<GuideContract.View> {
  private final GuidePresenterModule module;

  public GuidePresenterModule_ProvideGuideContractViewFactory(GuidePresenterModule module) {
    this.module = module;
  }

  @Override
  public GuideContract.View get() {
    // A module built with a null view is not rejected when it is constructed; the failure shows up
    // here, when the first presenter is built.
    return Preconditions.checkNotNull(
        module.provideGuideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuideContract.View> create(GuidePresenterModule module) {
    return new GuidePresenterModule_ProvideGuideContractViewFactory(module);
  }

  /** Proxies {@link GuidePresenterModule#provideGuideContractView()}. */
  public static GuideContract.View proxyProvideGuideContractView(GuidePresenterModule instance) {
    return instance.provideGuideContractView();
  }
}
