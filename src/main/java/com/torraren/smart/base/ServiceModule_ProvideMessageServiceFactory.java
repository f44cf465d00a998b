/*
 * Dagger factory for MessageService. It delegates to ServiceModule.provideMessageService with the
 * Retrofit supplied by its provider on every get(), and throws when the module returns null.
 * proxyProvideMessageService is a plain direct call to the module.
 */
package com.torraren.smart.base;

import com.torraren.smart.net.MessageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideMessageServiceFactory implements Factory<MessageService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideMessageServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageService get() {
    // Nothing is stored between calls, so one instance per component relies on the module's
    // @Singleton scope.
    return Preconditions.checkNotNull(
        module.provideMessageService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideMessageServiceFactory(module, retrofitProvider);
  }

  public static MessageService proxyProvideMessageService(
      ServiceModule instance, Retrofit retrofit) {
    return instance.provideMessageService(retrofit);
  }
}
