/*
 * A Dagger factory that calls HttpServiceModule.provideUploadManager on each get() and turns a
 * null result into a NullPointerException. DaggerAppComponent wraps it in DoubleCheck, so only one
 * UploadManager is built. The proxy makes the same call without the null check.
 */
package com.torraren.smart.base;

import com.qiniu.android.storage.UploadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpServiceModule_ProvideUploadManagerFactory
    implements Factory<UploadManager> {
  private final HttpServiceModule module;

  public HttpServiceModule_ProvideUploadManagerFactory(HttpServiceModule module) {
    this.module = module;
  }

  @Override
  public UploadManager get() {
    return Preconditions.checkNotNull(
        module.provideUploadManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadManager> create(HttpServiceModule module) {
    return new HttpServiceModule_ProvideUploadManagerFactory(module);
  }

  /** Proxies {@link HttpServiceModule#provideUploadManager()}. */
  public static UploadManager proxyProvideUploadManager(HttpServiceModule instance) {
    return instance.provideUploadManager();
  }
}
