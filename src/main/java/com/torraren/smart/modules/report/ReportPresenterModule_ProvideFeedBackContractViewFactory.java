/*
 * Supplies the report view to Dagger by calling the module's provider method on each get.
 */
package com.torraren.smart.modules.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportPresenterModule_ProvideFeedBackContractViewFactory
    implements Factory<ReportContract.View> {
  private final ReportPresenterModule module;

  public ReportPresenterModule_ProvideFeedBackContractViewFactory(ReportPresenterModule module) {
    this.module = module;
  }

  @Override
  public ReportContract.View get() {
    // Throws NullPointerException with this message if the module was built with a null view,
    // instead of passing null on to whatever asks for the view.
    return Preconditions.checkNotNull(
        module.provideFeedBackContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportContract.View> create(ReportPresenterModule module) {
    return new ReportPresenterModule_ProvideFeedBackContractViewFactory(module);
  }

  /** Proxies {@link ReportPresenterModule#provideFeedBackContractView()}. */
  public static ReportContract.View proxyProvideFeedBackContractView(ReportPresenterModule instance) {
    // Calls the module method directly, with no null check.
    return instance.provideFeedBackContractView();
  }
}
