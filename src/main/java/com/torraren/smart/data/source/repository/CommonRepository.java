/*
 * Reports and clears the contents of the app's internal and external cache directories. Both
 * public methods wrap their work in fromCallable, so nothing touches the disk until subscription.
 * The walk then runs on the io scheduler and the result arrives on the main thread, while sizeOf
 * and delete recurse through the directory trees.
 */
package com.torraren.smart.data.source.repository;

import android.app.Application;
import android.text.format.Formatter;

import com.torraren.smart.data.source.repository.i.ICommonRepository;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Size and cleaning of the app's cache directories (internal and external).
 */
public class CommonRepository implements ICommonRepository {
    @Inject
    Application mContext;

    @Inject
    public CommonRepository() {
    }

    @Override
    public Observable<String> getDirCacheSize() {
        return Observable.fromCallable(() -> {
            long size = 0;
            for (File dir : cacheDirs()) {
                size += sizeOf(dir);
            }
            // Turns the summed byte count into a short human-readable size string for display.
            return Formatter.formatFileSize(mContext, size);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> cleanCache() {
        return Observable.fromCallable(() -> {
            boolean ok = true;
            for (File dir : cacheDirs()) {
                // getExternalCacheDir can return null when external storage is unavailable, so
                // that entry is skipped. Only the children are removed; the cache directories
                // themselves stay.
                File[] children = dir == null ? null : dir.listFiles();
                if (children != null) {
                    for (File child : children) {
                        // Once any deletion fails, &= keeps ok false, yet the loop still goes on
                        // with the remaining entries.
                        ok &= delete(child);
                    }
                }
            }
            return ok;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private File[] cacheDirs() {
        // The external entry may be null; both callers check for it.
        return new File[]{mContext.getCacheDir(), mContext.getExternalCacheDir()};
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, so that case counts the entry's own length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // The child results are not collected here. A directory with a child left behind
                // cannot be deleted, so the failure still shows in this call's return value.
                delete(child);
            }
        }
        return file.delete();
    }
}
