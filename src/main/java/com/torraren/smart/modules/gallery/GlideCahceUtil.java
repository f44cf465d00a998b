/*
 * Builds a Glide Key from a string id and a signature so hasCache can ask Glide's disk cache
 * whether an image URL is already stored.
 */
package com.torraren.smart.modules.gallery;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.signature.EmptySignature;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class GlideCahceUtil implements Key {
    private final String id;
    private final Key signature;

    public GlideCahceUtil(String id, Key signature) {
        this.id = id;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GlideCahceUtil that = (GlideCahceUtil) o;
        // Equality compares both fields, and hashCode throws if either field is null.
        return id.equals(that.id) && signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // The id's bytes go in first as UTF-8, then the signature's; another order or encoding
        // gives another digest and misses stored entries.
        messageDigest.update(id.getBytes("UTF-8"));
        this.signature.updateDiskCacheKey(messageDigest);
    }

    public static boolean hasCache(Context context, String imageUrl) {
        // Opens a 250 MiB cache (250 * 1024 * 1024 bytes) in Glide's photo cache directory and
        // looks up the URL with the empty signature; a non-null file means a hit.
        return DiskLruCacheWrapper.get(Glide.getPhotoCacheDir(context), 250 * 1024 * 1024).get(new GlideCahceUtil(imageUrl, EmptySignature.obtain())) != null;
    }
}
