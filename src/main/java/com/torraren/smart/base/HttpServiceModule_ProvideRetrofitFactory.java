/*
 * Builds a Retrofit by passing the current OkHttpClient and Gson from two providers into
 * HttpServiceModule.provideRetrofit. Each get() first pulls both dependencies, the client and then
 * the gson, so whether a Retrofit gets fresh ones depends on what those providers return on each
 * call.
 */
package com.torraren.smart.base;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each get() asks the module for a new Retrofit. Sharing comes only from the DoubleCheck wrapper in
 * DaggerAppComponent.
 */
public final class HttpServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final HttpServiceModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public HttpServiceModule_ProvideRetrofitFactory(
      HttpServiceModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried before the module runs. A null Retrofit from the module throws a
    // NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      HttpServiceModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new HttpServiceModule_ProvideRetrofitFactory(module, clientProvider, gsonProvider);
  }

  /** Proxies {@link HttpServiceModule#provideRetrofit(OkHttpClient, Gson)}. */
  public static Retrofit proxyProvideRetrofit(
      HttpServiceModule instance, OkHttpClient client, Gson gson) {
    // Unlike get(), this skips the null check and takes dependencies the caller has already built.
    return instance.provideRetrofit(client, gson);
  }
}
