/*
 * Dagger factory for DynamicService. get() fetches the Retrofit from the provider and calls
 * provideDynamicService, rejecting a null result. The static create method builds the factory from
 * a module and a provider, and the proxy method is a direct call to the module without the check.
 */
package com.torraren.smart.base;

import com.torraren.smart.net.DynamicService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideDynamicServiceFactory implements Factory<DynamicService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideDynamicServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DynamicService get() {
    // This factory keeps nothing, so each call here builds a new DynamicService proxy.
    return Preconditions.checkNotNull(
        module.provideDynamicService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideDynamicServiceFactory(module, retrofitProvider);
  }

  public static DynamicService proxyProvideDynamicService(
      ServiceModule instance, Retrofit retrofit) {
    return instance.provideDynamicService(retrofit);
  }
}
