/*
 * Wraps Glide's singleton to drop its in-memory and on-disk image caches. getInstance makes a new
 * wrapper on every call around the same Glide object.
 */
package lib.app.base.common.cache.store;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Clears Glide's image caches.
 */
public final class CacheManager {

    private final Glide glide;

    private CacheManager(Glide glide) {
        this.glide = glide;
    }

    public static CacheManager getInstance(Context context) {
        return new CacheManager(Glide.get(context));
    }

    /** Main thread only. */
    public void clearMemory() {
        glide.clearMemory();
    }

    /** Worker thread only. */
    public void clearDisk() {
        glide.clearDiskCache();
    }
}
