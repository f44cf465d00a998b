/*
 * Adapts a FindSomeOneListPresenterModule into a Dagger Factory for the list view. get() and the
 * static proxy both delegate to the module's provide method. create() builds one factory per
 * module instance.
 */
package com.torraren.smart.modules.findsomeone.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindSomeOneListPresenterModule_ProvideFindSomeOneListContractViewFactory implements Factory<FindSomeOneListContract.View> {
  private final FindSomeOneListPresenterModule module;

  public FindSomeOneListPresenterModule_ProvideFindSomeOneListContractViewFactory(FindSomeOneListPresenterModule module) {
    this.module = module;
  }

  @Override
  public FindSomeOneListContract.View get() {
    // The provide method is not marked @Nullable, so a module built with a null view fails here
    // with a NullPointerException carrying this message instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideFindSomeOneListContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindSomeOneListContract.View> create(
      FindSomeOneListPresenterModule module) {
    return new FindSomeOneListPresenterModule_ProvideFindSomeOneListContractViewFactory(module);
  }

  /** Proxies {@link FindSomeOneListPresenterModule#provideFindSomeOneListContractView()}. */
  public static FindSomeOneListContract.View proxyProvideFindSomeOneListContractView(
      FindSomeOneListPresenterModule instance) {
    // Unlike get(), this path skips the null check and returns whatever the module holds.
    return instance.provideFindSomeOneListContractView();
  }
}
