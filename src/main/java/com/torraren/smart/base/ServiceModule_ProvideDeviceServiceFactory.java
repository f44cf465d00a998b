/*
 * Dagger factory that builds DeviceService through ServiceModule.provideDeviceService, using a
 * Retrofit taken from the injected provider. Any reuse of the result must come from the
 * component's scope, because get() creates a fresh proxy each time. The proxy method skips the
 * null check.
 */
package com.torraren.smart.base;

import com.torraren.smart.net.DeviceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideDeviceServiceFactory implements Factory<DeviceService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideDeviceServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceService get() {
    // A null result throws here with the non-@Nullable message, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideDeviceService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideDeviceServiceFactory(module, retrofitProvider);
  }

  public static DeviceService proxyProvideDeviceService(ServiceModule instance, Retrofit retrofit) {
    return instance.provideDeviceService(retrofit);
  }
}
