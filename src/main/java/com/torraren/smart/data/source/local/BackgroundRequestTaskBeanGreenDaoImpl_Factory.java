/*
 * Supplies Dagger with BackgroundRequestTaskBeanGreenDaoImpl objects in two steps. First, get()
 * constructs the DAO from the Application given by contextProvider. Then it passes the result
 * through the stored members injector so the DAO's injected fields are filled before use. The
 * static create() method builds this factory from those two dependencies.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BackgroundRequestTaskBeanGreenDaoImpl_Factory implements Factory<BackgroundRequestTaskBeanGreenDaoImpl> {
  private final MembersInjector<BackgroundRequestTaskBeanGreenDaoImpl> backgroundRequestTaskBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public BackgroundRequestTaskBeanGreenDaoImpl_Factory(
      MembersInjector<BackgroundRequestTaskBeanGreenDaoImpl> backgroundRequestTaskBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.backgroundRequestTaskBeanGreenDaoImplMembersInjector = backgroundRequestTaskBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public BackgroundRequestTaskBeanGreenDaoImpl get() {
    // The constructor needs only the Application, and any other dependencies arrive afterwards
    // through the injector. No instance is cached here, so every get() returns a newly built DAO.
    return MembersInjectors.injectMembers(
        backgroundRequestTaskBeanGreenDaoImplMembersInjector,
        new BackgroundRequestTaskBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<BackgroundRequestTaskBeanGreenDaoImpl> create(
      MembersInjector<BackgroundRequestTaskBeanGreenDaoImpl> backgroundRequestTaskBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new BackgroundRequestTaskBeanGreenDaoImpl_Factory(backgroundRequestTaskBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
