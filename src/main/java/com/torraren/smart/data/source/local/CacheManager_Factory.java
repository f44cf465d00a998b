/*
 * Supplies CacheManager instances by passing the CacheImp from commonCacheProvider to the injected
 * constructor.
 */
package com.torraren.smart.data.source.local;

import com.zhiyicx.baseproject.cache.CacheImp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManager_Factory implements Factory<CacheManager> {
  private final Provider<CacheImp> commonCacheProvider;

  public CacheManager_Factory(Provider<CacheImp> commonCacheProvider) {
    this.commonCacheProvider = commonCacheProvider;
  }

  @Override
  public CacheManager get() {
    // Unlike the DAO factories, no members-injection step follows. This factory keeps no instance
    // itself, so each get() constructs a new CacheManager.
    return new CacheManager(commonCacheProvider.get());
  }

  public static Factory<CacheManager> create(Provider<CacheImp> commonCacheProvider) {    return new CacheManager_Factory(commonCacheProvider);
  }
}
