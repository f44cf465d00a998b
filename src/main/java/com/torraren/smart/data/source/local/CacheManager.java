/*
 * Singleton holder that receives a CacheImp through constructor injection and returns that same
 * instance from getCommonCache.
 */
package com.torraren.smart.data.source.local;

import com.zhiyicx.baseproject.cache.CacheImp;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CacheManager {

    private CacheImp mCommonCache;

    @Inject
    public CacheManager(CacheImp cache) {
        mCommonCache=cache;
    }

    public CacheImp getCommonCache() {
        return mCommonCache;
    }
}
