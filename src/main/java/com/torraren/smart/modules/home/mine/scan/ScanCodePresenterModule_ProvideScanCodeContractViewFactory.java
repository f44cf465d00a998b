/*
 * Dagger factory that supplies the scan screen's ScanCodeContract.View by asking the stored module
 * on each get() call, and turns a null result into a NullPointerException.
 */
package com.torraren.smart.modules.home.mine.scan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanCodePresenterModule_ProvideScanCodeContractViewFactory
  implements Factory<ScanCodeContract.View> {
  private final ScanCodePresenterModule module;

  public ScanCodePresenterModule_ProvideScanCodeContractViewFactory(ScanCodePresenterModule module) {
    this.module = module;
  }

  @Override
  public ScanCodeContract.View get() {
    // A null view from the module fails here, when the presenter is built, not later inside the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideScanCodeContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanCodeContract.View> create(ScanCodePresenterModule module) {
    return new ScanCodePresenterModule_ProvideScanCodeContractViewFactory(module);
  }
}
