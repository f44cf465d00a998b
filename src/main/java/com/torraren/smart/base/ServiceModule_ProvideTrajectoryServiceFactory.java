/*
 * Dagger factory for TrajectoryService. get() resolves the Retrofit through the provider, calls
 * provideTrajectoryService, and turns a null result into an exception. No value is kept between
 * calls, and proxyProvideTrajectoryService calls the module without that guard.
 */
package com.torraren.smart.base;

import com.torraren.smart.net.TrajectoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideTrajectoryServiceFactory
    implements Factory<TrajectoryService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideTrajectoryServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrajectoryService get() {
    // Each call makes a fresh proxy, so one shared instance comes only from the component's scope.
    return Preconditions.checkNotNull(
        module.provideTrajectoryService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrajectoryService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideTrajectoryServiceFactory(module, retrofitProvider);
  }

  public static TrajectoryService proxyProvideTrajectoryService(
      ServiceModule instance, Retrofit retrofit) {
    return instance.provideTrajectoryService(retrofit);
  }
}
