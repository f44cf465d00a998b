/*
 * A Dagger factory for the OkHttpClient. Each get() reads the Application and Interceptor
 * providers and passes them to HttpServiceModule.provideOkHttpClient. A null result becomes a
 * NullPointerException carrying the message shown. DaggerAppComponent wraps this factory in
 * DoubleCheck, so there get() runs only once. The static proxy calls the module directly, with no
 * providers and no null check.
 */
package com.torraren.smart.base;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpServiceModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final HttpServiceModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Interceptor> interceptorProvider;

  public HttpServiceModule_ProvideOkHttpClientFactory(
      HttpServiceModule module,
      Provider<Application> applicationProvider,
      Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are read in argument order, Application first and then Interceptor, on every
    // call to get().
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(applicationProvider.get(), interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      HttpServiceModule module,
      Provider<Application> applicationProvider,
      Provider<Interceptor> interceptorProvider) {
    return new HttpServiceModule_ProvideOkHttpClientFactory(
        module, applicationProvider, interceptorProvider);
  }

  /** Proxies {@link HttpServiceModule#provideOkHttpClient(Application, Interceptor)}. */
  public static OkHttpClient proxyProvideOkHttpClient(
      HttpServiceModule instance, Application mApplication, Interceptor interceptor) {
    return instance.provideOkHttpClient(mApplication, interceptor);
  }
}
