/*
 * Declares Rx calls that report the internal cache directory size as text and clear the cache.
 */
package com.torraren.smart.data.source.repository.i;

import rx.Observable;

public interface ICommonRepository {
    /**
     * 获取内部文件架大小
     *
     * @return
     */
    Observable<String> getDirCacheSize();

    /**
     * 清除缓存
     *
     * @return
     */
    Observable<Boolean> cleanCache();
}
