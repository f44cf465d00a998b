/*
 * Supplies ReportRepository to Dagger by calling its constructor with the ServiceManager from the
 * given provider; each get() creates a new instance.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportRepository_Factory implements Factory<ReportRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public ReportRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public ReportRepository get() {
    return new ReportRepository(serviceManagerProvider.get());
  }

  /**
   * Static entry point that wraps a ServiceManager provider in this factory.
   */
  public static Factory<ReportRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new ReportRepository_Factory(serviceManagerProvider);
  }
}
