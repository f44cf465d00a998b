/*
 * Builds a ChangePasswordPresenter by resolving the view from its provider, calling the
 * constructor, then running the members injector on the new object before returning it.
 */
package com.torraren.smart.modules.password.changepassword;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;

  private final Provider<ChangePasswordContract.View> rootViewProvider;

  public ChangePasswordPresenter_Factory(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<ChangePasswordContract.View> rootViewProvider) {
    this.changePasswordPresenterMembersInjector = changePasswordPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Construction comes before field injection, so mContext and mServiceManager are still unset
    // inside the constructor; each get makes a new presenter, and the component wraps this factory
    // to reuse one.
    return MembersInjectors.injectMembers(
        changePasswordPresenterMembersInjector, new ChangePasswordPresenter(rootViewProvider.get()));
  }

  public static Factory<ChangePasswordPresenter> create(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<ChangePasswordContract.View> rootViewProvider) {
    return new ChangePasswordPresenter_Factory(
        changePasswordPresenterMembersInjector, rootViewProvider);
  }
}
