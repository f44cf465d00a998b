/*
 * Dagger factory for SendDynamicDataBeanV2GreenDaoImpl. The static create wraps a members injector
 * and an Application provider. Each get() asks the provider for the Application, constructs a
 * fresh instance and hands it to the injector. Nothing is cached here, so two get() calls give two
 * objects that still share CommonCacheImpl's single DaoSession.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() yields a new SendDynamicDataBeanV2GreenDaoImpl built from the Application
 * provider, then members-injected.
 */
public final class SendDynamicDataBeanV2GreenDaoImpl_Factory
    implements Factory<SendDynamicDataBeanV2GreenDaoImpl> {
  private final MembersInjector<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2GreenDaoImplMembersInjector;

  /**
   * Queried on every get(). If it ever yields a different Application, CommonCacheImpl rebuilds
   * the shared session the next time it is used.
   */
  private final Provider<Application> contextProvider;

  public SendDynamicDataBeanV2GreenDaoImpl_Factory(
      MembersInjector<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2GreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.sendDynamicDataBeanV2GreenDaoImplMembersInjector = sendDynamicDataBeanV2GreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  /**
   * Construction happens before injection, so injected fields are unset inside the constructor.
   */
  @Override
  public SendDynamicDataBeanV2GreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        sendDynamicDataBeanV2GreenDaoImplMembersInjector, new SendDynamicDataBeanV2GreenDaoImpl(contextProvider.get()));
  }

  public static Factory<SendDynamicDataBeanV2GreenDaoImpl> create(
      MembersInjector<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2GreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new SendDynamicDataBeanV2GreenDaoImpl_Factory(sendDynamicDataBeanV2GreenDaoImplMembersInjector, contextProvider);
  }
}
