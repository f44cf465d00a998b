package com.torraren.smart.base;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new Gson. Sharing comes only from the DoubleCheck wrapper in
 * DaggerAppComponent.
 */
public final class HttpServiceModule_ProvideGsonFactory
    implements Factory<Gson> {
  private final HttpServiceModule module;

  public HttpServiceModule_ProvideGsonFactory(HttpServiceModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // A null result raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(HttpServiceModule module) {
    return new HttpServiceModule_ProvideGsonFactory(module);
  }

  /** Proxies {@link HttpServiceModule#provideGson()}. */
  public static Gson proxyProvideGson(HttpServiceModule instance) {
    return instance.provideGson();
  }
}
