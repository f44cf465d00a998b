/*
 * Supplies the DigListContract.View by calling provideDigListContractView on the held module each
 * time get runs, and throws NullPointerException if the module returns null.
 * proxyProvideDigListContractView calls the same method on a given module without that null check.
 */
package com.torraren.smart.modules.dynamic.detail.dig_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DigListPresenterModule_ProvideDigListContractViewFactory
    implements Factory<DigListContract.View> {
  private final DigListPresenterModule module;

  public DigListPresenterModule_ProvideDigListContractViewFactory(
      DigListPresenterModule module) {
    this.module = module;
  }

  @Override
  public DigListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideDigListContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DigListContract.View> create(DigListPresenterModule module) {
    return new DigListPresenterModule_ProvideDigListContractViewFactory(module);
  }

  public static DigListContract.View proxyProvideDigListContractView(
      DigListPresenterModule instance) {
    return instance.provideDigListContractView();
  }
}
