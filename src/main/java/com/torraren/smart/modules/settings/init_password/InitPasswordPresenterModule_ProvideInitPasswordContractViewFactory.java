/*
 * Supplies the view contract for the init password presenter by asking the module. A null result
 * is turned into a NullPointerException carrying the quoted message.
 */
package com.torraren.smart.modules.settings.init_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitPasswordPresenterModule_ProvideInitPasswordContractViewFactory
    implements Factory<InitPasswordContract.View> {
  private final InitPasswordPresenterModule module;

  public InitPasswordPresenterModule_ProvideInitPasswordContractViewFactory(InitPasswordPresenterModule module) {
    this.module = module;
  }

  @Override
  public InitPasswordContract.View get() {
    return Preconditions.checkNotNull(
        module.provideInitPasswordContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calling create is the same as calling the constructor. Each get asks the module again, and
   * nothing here caches the view.
   */
  public static Factory<InitPasswordContract.View> create(InitPasswordPresenterModule module) {
    return new InitPasswordPresenterModule_ProvideInitPasswordContractViewFactory(module);
  }
}
