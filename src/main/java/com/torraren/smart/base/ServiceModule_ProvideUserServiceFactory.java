/*
 * Creates UserService on demand. Each get() pulls one Retrofit from retrofitProvider and passes it
 * to ServiceModule.provideUserService, so nothing is cached here. create() and the constructor
 * only store the module and the provider.
 */
package com.torraren.smart.base;

import com.torraren.smart.net.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies UserService by calling ServiceModule.provideUserService with the Retrofit from
 * retrofitProvider.
 */
public final class ServiceModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideUserServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // A null UserService from the module is rejected here with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideUserService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideUserServiceFactory(module, retrofitProvider);
  }

  public static UserService proxyProvideUserService(
      ServiceModule instance, Retrofit retrofit) {
    // Skips both the provider and the null check, since the caller supplies the Retrofit.
    return instance.provideUserService(retrofit);
  }
}
