/*
 * Supplies an okhttp Interceptor taken from HttpServiceModule.provideIntercept. get() asks the
 * module afresh on every call and keeps nothing, and the static proxy makes the same call without
 * needing a factory instance.
 */
package com.torraren.smart.base;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new Interceptor. Sharing comes only from the DoubleCheck wrapper in
 * DaggerAppComponent.
 */
public final class HttpServiceModule_ProvideInterceptFactory
    implements Factory<Interceptor> {
  private final HttpServiceModule module;

  public HttpServiceModule_ProvideInterceptFactory(HttpServiceModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // If provideIntercept returns null, this throws a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.provideIntercept(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(HttpServiceModule module) {
    return new HttpServiceModule_ProvideInterceptFactory(module);
  }

  /** Proxies {@link HttpServiceModule#provideIntercept()}. */
  public static Interceptor proxyProvideIntercept(HttpServiceModule instance) {
    return instance.provideIntercept();
  }
}
