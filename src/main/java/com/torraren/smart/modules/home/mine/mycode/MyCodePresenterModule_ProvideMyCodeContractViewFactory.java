/*
 * Supplies the contract view to the injection graph by asking the module for it on each get call.
 * A null from the module is rejected there.
 */
package com.torraren.smart.modules.home.mine.mycode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCodePresenterModule_ProvideMyCodeContractViewFactory implements Factory<MyCodeContract.View> {
  private final MyCodePresenterModule module;

  public MyCodePresenterModule_ProvideMyCodeContractViewFactory(MyCodePresenterModule module) {
    this.module = module;
  }

  @Override
  public MyCodeContract.View get() {
    // The module's result is not cached. Returning null throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideMyCodeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyCodeContract.View> create(MyCodePresenterModule module) {
    return new MyCodePresenterModule_ProvideMyCodeContractViewFactory(module);
  }
}
