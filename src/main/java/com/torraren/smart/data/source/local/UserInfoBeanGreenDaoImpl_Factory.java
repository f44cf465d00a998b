/*
 * Builds UserInfoBeanGreenDaoImpl for Dagger. create stores a members injector and an Application
 * provider, and each get() constructs a new instance from the provider's Application before
 * running the injector on it. No instance is kept, so each call returns a distinct cache object
 * backed by the one shared DaoSession.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() yields a new UserInfoBeanGreenDaoImpl built from the Application
 * provider, then members-injected.
 */
public final class UserInfoBeanGreenDaoImpl_Factory
    implements Factory<UserInfoBeanGreenDaoImpl> {
  private final MembersInjector<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplMembersInjector;

  /**
   * Read once per get(). The Application it returns becomes the instance's mContext, which
   * CommonCacheImpl uses to pick the shared session.
   */
  private final Provider<Application> contextProvider;

  public UserInfoBeanGreenDaoImpl_Factory(
      MembersInjector<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.userInfoBeanGreenDaoImplMembersInjector = userInfoBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  /**
   * Construction happens before injection, so injected fields are unset inside the constructor.
   */
  @Override
  public UserInfoBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        userInfoBeanGreenDaoImplMembersInjector, new UserInfoBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<UserInfoBeanGreenDaoImpl> create(
      MembersInjector<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new UserInfoBeanGreenDaoImpl_Factory(userInfoBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
