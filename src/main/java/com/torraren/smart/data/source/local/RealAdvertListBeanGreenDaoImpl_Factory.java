/*
 * Dagger factory for RealAdvertListBeanGreenDaoImpl. get() pulls the Application from
 * contextProvider, passes it to the constructor, then applies the stored members injector to that
 * new object and returns it. Each call yields a fresh instance, because this factory keeps no
 * reference to what it built.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RealAdvertListBeanGreenDaoImpl_Factory
    implements Factory<RealAdvertListBeanGreenDaoImpl> {
  private final MembersInjector<RealAdvertListBeanGreenDaoImpl>
      realAdvertListBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public RealAdvertListBeanGreenDaoImpl_Factory(
      MembersInjector<RealAdvertListBeanGreenDaoImpl>
          realAdvertListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.realAdvertListBeanGreenDaoImplMembersInjector =
        realAdvertListBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  /**
   * Construction comes first and member injection second, and injectMembers returns the same
   * object it was given.
   */
  @Override
  public RealAdvertListBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        realAdvertListBeanGreenDaoImplMembersInjector,
        new RealAdvertListBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static entry that simply wraps the constructor with the two dependencies.
   */
  public static Factory<RealAdvertListBeanGreenDaoImpl> create(
      MembersInjector<RealAdvertListBeanGreenDaoImpl>
          realAdvertListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new RealAdvertListBeanGreenDaoImpl_Factory(
        realAdvertListBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
