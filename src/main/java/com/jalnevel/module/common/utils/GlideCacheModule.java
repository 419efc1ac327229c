/*
 * Glide module that swaps the default disk cache for an LRU cache capped at DISK_CACHE_SIZE, in a
 * GlideCacheFolder directory under the app cache directory; it registers no extra components.
 */
package com.jalnevel.module.common.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class GlideCacheModule implements GlideModule {
    /**
     * 1024 × 1024 × 500 = 524,288,000 bytes, which is within int range.
     */
    public static final int DISK_CACHE_SIZE = 1024 * 1024 * 500;//500 MB

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new DiskLruCacheFactory(context.getCacheDir().getPath() + "/GlideCacheFolder", DISK_CACHE_SIZE));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
