/*
 * Supplies the detail-screen view to the dependency graph by asking the held
 * DynamicDetailPresenterModule for it on every get() call and refusing a null result.
 */
package com.torraren.smart.modules.dynamic.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicDetailPresenterModule_ProvideDynamicDetailContractViewFactory
    implements Factory<DynamicDetailContract.View> {
  private final DynamicDetailPresenterModule module;

  public DynamicDetailPresenterModule_ProvideDynamicDetailContractViewFactory(
      DynamicDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public DynamicDetailContract.View get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a consumer never receives a null view.
    return Preconditions.checkNotNull(
        module.provideDynamicDetailContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicDetailContract.View> create(DynamicDetailPresenterModule module) {
    return new DynamicDetailPresenterModule_ProvideDynamicDetailContractViewFactory(module);
  }
}
