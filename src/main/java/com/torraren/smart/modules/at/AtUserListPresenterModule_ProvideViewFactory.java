/*
 * Dagger factory that returns the view held by an AtUserListPresenterModule on each get(),
 * refusing null.
 */
package com.torraren.smart.modules.at;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's view to whatever depends on AtUserContract.View.
 */
public final class AtUserListPresenterModule_ProvideViewFactory implements Factory<AtUserContract.View> {
  private final AtUserListPresenterModule module;

  public AtUserListPresenterModule_ProvideViewFactory(AtUserListPresenterModule module) {
    this.module = module;
  }

  @Override
  public AtUserContract.View get() {
    // A module built with a null view fails here with a NullPointerException on the first get(),
    // not when the module is constructed.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtUserContract.View> create(AtUserListPresenterModule module) {
    return new AtUserListPresenterModule_ProvideViewFactory(module);
  }
}
