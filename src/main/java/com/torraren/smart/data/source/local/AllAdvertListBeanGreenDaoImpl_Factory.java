/*
 * Supplies Dagger with AllAdvertListBeanGreenDaoImpl objects. get() constructs one from the
 * Application supplied by contextProvider and hands it to the members injector. The injector then
 * fills mRealAdvertListBeanGreenDao before the object reaches the caller.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllAdvertListBeanGreenDaoImpl_Factory implements Factory<AllAdvertListBeanGreenDaoImpl> {
  private final MembersInjector<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public AllAdvertListBeanGreenDaoImpl_Factory(
      MembersInjector<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.allAdvertListBeanGreenDaoImplMembersInjector = allAdvertListBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public AllAdvertListBeanGreenDaoImpl get() {
    // Injection runs on the freshly built object and returns that same object. Callers therefore
    // never see it with mRealAdvertListBeanGreenDao still unset, and each call yields a new
    // instance.
    return MembersInjectors.injectMembers(
        allAdvertListBeanGreenDaoImplMembersInjector,
        new AllAdvertListBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<AllAdvertListBeanGreenDaoImpl> create(
      MembersInjector<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new AllAdvertListBeanGreenDaoImpl_Factory(allAdvertListBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
