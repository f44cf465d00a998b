/*
 * Dagger factory for TerritoryService. It pairs the module with a Retrofit provider and calls
 * provideTerritoryService every time get() is invoked, with a null check on the result. The static
 * proxy skips that check, and create only wraps the constructor.
 */
package com.torraren.smart.base;

import com.torraren.smart.net.TerritoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideTerritoryServiceFactory
    implements Factory<TerritoryService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideTerritoryServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TerritoryService get() {
    // The Retrofit provider is asked for its value on each get(), and a null service throws
    // instead of being returned.
    return Preconditions.checkNotNull(
        module.provideTerritoryService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TerritoryService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideTerritoryServiceFactory(module, retrofitProvider);
  }

  public static TerritoryService proxyProvideTerritoryService(
      ServiceModule instance, Retrofit retrofit) {
    return instance.provideTerritoryService(retrofit);
  }
}
