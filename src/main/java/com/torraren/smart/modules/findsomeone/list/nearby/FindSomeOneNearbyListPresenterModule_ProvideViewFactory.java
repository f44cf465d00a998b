/*
 * Wraps the module's provideView as a Factory. get() asks the module on every call and throws if
 * the result is null, while proxyProvideView calls the module directly with no null check.
 */
package com.torraren.smart.modules.findsomeone.list.nearby;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindSomeOneNearbyListPresenterModule_ProvideViewFactory implements Factory<FindSomeOneNearbyListContract.View> {
  private final FindSomeOneNearbyListPresenterModule module;

  public FindSomeOneNearbyListPresenterModule_ProvideViewFactory(FindSomeOneNearbyListPresenterModule module) {  
    this.module = module;
  }

  @Override
  public FindSomeOneNearbyListContract.View get() {  
    // A module built with a null view fails here, at injection time, instead of passing null on to
    // the presenter's constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindSomeOneNearbyListContract.View> create(FindSomeOneNearbyListPresenterModule module) {  
    return new FindSomeOneNearbyListPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link FindSomeOneNearbyListPresenterModule#provideView()}. */
  public static FindSomeOneNearbyListContract.View proxyProvideView(FindSomeOneNearbyListPresenterModule instance) {  
    return instance.provideView();
  }
}
