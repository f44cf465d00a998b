/*
 * Dagger factory for UserInfoClient. Every get() calls ServiceModule.provideUserInfoClient with a
 * Retrofit freshly taken from the provider and rejects a null result. create builds the factory,
 * and the proxy method is a direct, unchecked call to the module.
 */
package com.torraren.smart.base;

import com.torraren.smart.data.source.remote.UserInfoClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideUserInfoClientFactory
    implements Factory<UserInfoClient> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideUserInfoClientFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserInfoClient get() {
    // A null UserInfoClient throws here with the non-@Nullable message. This class caches no
    // result.
    return Preconditions.checkNotNull(
        module.provideUserInfoClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoClient> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideUserInfoClientFactory(module, retrofitProvider);
  }

  public static UserInfoClient proxyProvideUserInfoClient(
      ServiceModule instance, Retrofit retrofit) {
    return instance.provideUserInfoClient(retrofit);
  }
}
