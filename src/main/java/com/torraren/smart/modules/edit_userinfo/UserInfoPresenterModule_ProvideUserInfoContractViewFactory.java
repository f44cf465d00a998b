/*
 * Wraps the module so the injection graph can request the view on demand. get() calls the module's
 * provider method each time and rejects a null result.
 */
package com.torraren.smart.modules.edit_userinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoPresenterModule_ProvideUserInfoContractViewFactory implements Factory<UserInfoContract.View> {
  private final UserInfoPresenterModule module;

  public UserInfoPresenterModule_ProvideUserInfoContractViewFactory(UserInfoPresenterModule module) {
    this.module = module;
  }

  @Override
  public UserInfoContract.View get() {
    // If the module was built with a null view, this throws a NullPointerException at provision
    // time instead of leaving the presenter with a null view.
    return Preconditions.checkNotNull(
        module.provideUserInfoContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoContract.View> create(UserInfoPresenterModule module) {
    return new UserInfoPresenterModule_ProvideUserInfoContractViewFactory(module);
  }

  /** Proxies {@link UserInfoPresenterModule#provideUserInfoContractView()}. */
  public static UserInfoContract.View proxyProvideUserInfoContractView(UserInfoPresenterModule instance) {
    // Unlike get(), this path has no null check and returns whatever the module holds, including
    // null.
    return instance.provideUserInfoContractView();
  }
}
