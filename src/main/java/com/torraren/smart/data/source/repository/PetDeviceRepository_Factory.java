/*
 * Supplies PetDeviceRepository to Dagger by calling its constructor with the ServiceManager from
 * the given provider. Each get() call builds a new repository and queries the provider again.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PetDeviceRepository_Factory implements Factory<PetDeviceRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public PetDeviceRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public PetDeviceRepository get() {
    return new PetDeviceRepository(serviceManagerProvider.get());
  }

  /**
   * Static entry point that wraps a ServiceManager provider in this factory.
   */
  public static Factory<PetDeviceRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new PetDeviceRepository_Factory(serviceManagerProvider);
  }
}
