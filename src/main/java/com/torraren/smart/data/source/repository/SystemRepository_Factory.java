/*
 * Supplies SystemRepository to Dagger by calling its constructor with a ServiceManager and the
 * Application context, in that order. Each get() builds a new instance and queries both providers
 * again.
 */
package com.torraren.smart.data.source.repository;

import android.app.Application;

import com.torraren.smart.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemRepository_Factory implements Factory<SystemRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<Application> contextProvider;

  public SystemRepository_Factory(
      Provider<ServiceManager> serviceManagerProvider, Provider<Application> contextProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemRepository get() {
    // ServiceManager is taken before the Application; this matches the constructor's parameter
    // order.
    return new SystemRepository(serviceManagerProvider.get(), contextProvider.get());
  }

  public static Factory<SystemRepository> create(
      Provider<ServiceManager> serviceManagerProvider, Provider<Application> contextProvider) {
    return new SystemRepository_Factory(serviceManagerProvider, contextProvider);
  }
}
