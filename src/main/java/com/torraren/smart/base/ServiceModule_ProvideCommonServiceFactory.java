/*
 * Turns a Retrofit into a CommonService. Each get() first fetches a Retrofit from the provider and
 * then asks the module, so this class caches nothing and how often a Retrofit is built depends on
 * that provider.
 */
package com.torraren.smart.base;

import com.torraren.smart.net.CommonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies CommonService by calling ServiceModule.provideCommonService with the Retrofit from
 * retrofitProvider.
 */
public final class ServiceModule_ProvideCommonServiceFactory implements Factory<CommonService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCommonServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonService get() {
    // retrofitProvider.get() runs before the module does. A null service from the module becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCommonService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCommonServiceFactory(module, retrofitProvider);
  }

  /**
   * Calls the module directly with the given Retrofit, with no provider and no null check.
   */
  public static CommonService proxyProvideCommonService(
      ServiceModule instance, Retrofit retrofit) {
    return instance.provideCommonService(retrofit);
  }
}
