/*
 * Builds a UserInfoPresenter in two steps. It first asks the view provider for a view and passes
 * it to the presenter's constructor, then hands the new object to the members injector to fill its
 * fields. Each get() call creates a fresh presenter, and nothing is cached here.
 */
package com.torraren.smart.modules.edit_userinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;

  private final Provider<UserInfoContract.View> rootViewProvider;

  public UserInfoPresenter_Factory(MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector, Provider<UserInfoContract.View> rootViewProvider) {
    this.userInfoPresenterMembersInjector = userInfoPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // Constructor injection runs before field injection, so none of the field-injected members are
    // set while the UserInfoPresenter constructor runs.
    return MembersInjectors.injectMembers(userInfoPresenterMembersInjector, new UserInfoPresenter(rootViewProvider.get()));
  }

  public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector, Provider<UserInfoContract.View> rootViewProvider) {
    return new UserInfoPresenter_Factory(userInfoPresenterMembersInjector, rootViewProvider);
  }

}
