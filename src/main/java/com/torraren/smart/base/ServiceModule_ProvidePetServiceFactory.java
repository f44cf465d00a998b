/*
 * Dagger factory for PetService. Each get() takes a Retrofit from the provider, calls
 * providePetService, and fails if the result is null. create builds a new factory, and the proxy
 * method calls the module directly with no check.
 */
package com.torraren.smart.base;

import com.torraren.smart.net.PetService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvidePetServiceFactory implements Factory<PetService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvidePetServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PetService get() {
    // A new proxy comes back from each call, since no field stores the result.
    return Preconditions.checkNotNull(
        module.providePetService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PetService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvidePetServiceFactory(module, retrofitProvider);
  }

  public static PetService proxyProvidePetService(ServiceModule instance, Retrofit retrofit) {
    return instance.providePetService(retrofit);
  }
}
