/*
 * Lets Dagger get the view by calling the module's providesView on each request, and rejects a
 * null result.
 */
package com.torraren.smart.modules.findsomeone.contianer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class FindSomeOneContainerPresenterModule_ProvidesViewFactory
    implements Factory<FindSomeOneContainerContract.View> {
  /**
   * The same module instance that was passed to the component builder.
   */
  private final FindSomeOneContainerPresenterModule module;

  public FindSomeOneContainerPresenterModule_ProvidesViewFactory(
      FindSomeOneContainerPresenterModule module) {
    this.module = module;
  }

  @Override
  public FindSomeOneContainerContract.View get() {
    // A null view throws a NullPointerException here, which happens while a presenter is being
    // built during inject.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindSomeOneContainerContract.View> create(
      FindSomeOneContainerPresenterModule module) {
    return new FindSomeOneContainerPresenterModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link FindSomeOneContainerPresenterModule#providesView()}. */
  public static FindSomeOneContainerContract.View proxyProvidesView(
      FindSomeOneContainerPresenterModule instance) {
    return instance.providesView();
  }
}
