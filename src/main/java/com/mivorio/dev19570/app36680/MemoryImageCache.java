/*
 * Keeps bitmaps in memory under soft references keyed by string, so they can be collected under
 * memory pressure.
 */
package com.mivorio.dev19570.app36680;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryImageCache implements ImageCache {
    private final HashMap<String, SoftReference<Bitmap>> softCache;

    public MemoryImageCache() {
        this.softCache = new HashMap<String, SoftReference<Bitmap>>();
    }

    public final Bitmap getBitmap(String key) {
        // Returns null when the bitmap has been collected.
        return softCache.get(key).get();
    }

    public final void putBitmap(String key, Bitmap bitmap) {
        softCache.put(key, new SoftReference<Bitmap>(bitmap));
    }

    public final boolean containsBitmap(String key) {
        // Reports only that a key was stored; its bitmap may already be collected, so callers
        // check getBitmap for null.
        return softCache.containsKey(key);
    }
}
