/*
 * Dagger factory for CommentService. Each get() pulls the Retrofit from its provider and calls
 * ServiceModule.provideCommentService, and this class keeps no instance of its own. The static
 * proxy method calls the module directly and skips the null check.
 */
package com.torraren.smart.base;

import com.torraren.smart.net.CommentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideCommentServiceFactory implements Factory<CommentService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCommentServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentService get() {
    // A null return from the module is turned into an exception carrying the message below,
    // instead of being injected.
    return Preconditions.checkNotNull(
        module.provideCommentService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCommentServiceFactory(module, retrofitProvider);
  }

  public static CommentService proxyProvideCommentService(
      ServiceModule instance, Retrofit retrofit) {
    return instance.provideCommentService(retrofit);
  }
}
