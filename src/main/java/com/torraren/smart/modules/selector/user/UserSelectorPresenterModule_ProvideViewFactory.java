/*
 * Dagger factory that supplies the module's view on demand. get() calls provideView each time and
 * throws NullPointerException with the given message if that returns null. create builds a
 * factory, and proxyProvideView calls provideView directly without that null check.
 */
package com.torraren.smart.modules.selector.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSelectorPresenterModule_ProvideViewFactory
    implements Factory<UserSelectorContract.View> {
  private final UserSelectorPresenterModule module;

  public UserSelectorPresenterModule_ProvideViewFactory(UserSelectorPresenterModule module) {
    this.module = module;
  }

  @Override
  public UserSelectorContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSelectorContract.View> create(UserSelectorPresenterModule module) {
    return new UserSelectorPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link UserSelectorPresenterModule#provideView()}. */
  public static UserSelectorContract.View proxyProvideView(UserSelectorPresenterModule instance) {
    return instance.provideView();
  }
}
