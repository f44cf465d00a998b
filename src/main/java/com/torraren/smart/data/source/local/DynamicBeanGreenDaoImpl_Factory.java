/*
 * Supplies Dagger with DynamicBeanGreenDaoImpl objects. get() builds the DAO from the Application
 * returned by contextProvider, then hands it to the members injector so any injected fields are
 * set. create() is the static way to build this factory.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicBeanGreenDaoImpl_Factory implements Factory<DynamicBeanGreenDaoImpl> {
  private final MembersInjector<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public DynamicBeanGreenDaoImpl_Factory(
      MembersInjector<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.dynamicBeanGreenDaoImplMembersInjector = dynamicBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicBeanGreenDaoImpl get() {
    // Construction must precede injection because the injector writes into an existing object. The
    // factory keeps no instance, so each call yields a fresh DAO.
    return MembersInjectors.injectMembers(
        dynamicBeanGreenDaoImplMembersInjector,
        new DynamicBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<DynamicBeanGreenDaoImpl> create(
      MembersInjector<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new DynamicBeanGreenDaoImpl_Factory(dynamicBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
