/*
 * Dagger factory for UserTagBeanGreenDaoImpl. create captures a members injector and an
 * Application provider, and every get() builds a new instance with the provider's Application and
 * then injects its members. No instance is cached, so repeated calls return separate objects that
 * all reach the same shared DaoSession.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() yields a new UserTagBeanGreenDaoImpl built from the Application
 * provider, then members-injected.
 */
public final class UserTagBeanGreenDaoImpl_Factory
    implements Factory<UserTagBeanGreenDaoImpl> {
  private final MembersInjector<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplMembersInjector;

  /**
   * Consulted on each get(). Its Application goes straight to the constructor and becomes the
   * instance's mContext.
   */
  private final Provider<Application> contextProvider;

  public UserTagBeanGreenDaoImpl_Factory(
      MembersInjector<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.userTagBeanGreenDaoImplMembersInjector = userTagBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  /**
   * Construction happens before injection, so injected fields are unset inside the constructor.
   */
  @Override
  public UserTagBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        userTagBeanGreenDaoImplMembersInjector, new UserTagBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<UserTagBeanGreenDaoImpl> create(
      MembersInjector<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new UserTagBeanGreenDaoImpl_Factory(userTagBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
