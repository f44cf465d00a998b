/*
 * Supplies DynamicContract.View by asking the module on every get(). Preconditions.checkNotNull
 * turns a null view from the module into a NullPointerException that carries the given message, so
 * the null is not passed on.
 */
package com.torraren.smart.modules.dynamic.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicPresenterModule_ProvideDynamicContractViewFactory
    implements Factory<DynamicContract.View> {
  private final DynamicPresenterModule module;

  public DynamicPresenterModule_ProvideDynamicContractViewFactory(DynamicPresenterModule module) {
    this.module = module;
  }

  @Override
  public DynamicContract.View get() {
    return Preconditions.checkNotNull(
        module.provideDynamicContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicContract.View> create(DynamicPresenterModule module) {
    return new DynamicPresenterModule_ProvideDynamicContractViewFactory(module);
  }
}
