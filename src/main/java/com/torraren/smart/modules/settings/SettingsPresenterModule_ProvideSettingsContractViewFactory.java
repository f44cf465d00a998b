/*
 * Supplies the settings view held by a SettingsPresenterModule. get calls the module on each call
 * and throws NullPointerException if it returns null.
 */
package com.torraren.smart.modules.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsPresenterModule_ProvideSettingsContractViewFactory
    implements Factory<SettingsContract.View> {
  private final SettingsPresenterModule module;

  public SettingsPresenterModule_ProvideSettingsContractViewFactory(
      SettingsPresenterModule module) {
    this.module = module;
  }

  @Override
  public SettingsContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSettingsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsContract.View> create(SettingsPresenterModule module) {
    return new SettingsPresenterModule_ProvideSettingsContractViewFactory(module);
  }

  /**
   * Calls the module directly without the null check, so a null view passes through unchanged.
   */
  public static SettingsContract.View proxyProvideSettingsContractView(
      SettingsPresenterModule instance) {
    return instance.provideSettingsContractView();
  }
}
