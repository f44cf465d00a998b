/*
 * Dagger factory for CommonClient. It holds the module and a Retrofit provider, and every get()
 * calls provideCommonClient again, so no result is cached here. The create method builds the
 * factory, and proxyProvideCommonClient calls the module without any null check.
 */
package com.torraren.smart.base;

import com.torraren.smart.data.source.remote.CommonClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideCommonClientFactory implements Factory<CommonClient> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCommonClientFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonClient get() {
    // The Retrofit provider is asked for its value on each call, and a null CommonClient makes
    // checkNotNull throw.
    return Preconditions.checkNotNull(
        module.provideCommonClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonClient> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCommonClientFactory(module, retrofitProvider);
  }

  public static CommonClient proxyProvideCommonClient(ServiceModule instance, Retrofit retrofit) {
    return instance.provideCommonClient(retrofit);
  }
}
