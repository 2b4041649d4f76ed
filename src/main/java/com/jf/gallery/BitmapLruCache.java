package com.jf.gallery;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * ImageCache's memory cache. Sizes are counted in KB, the unit ImageCache gives maxSize in.
 */
final class BitmapLruCache extends LruCache<String, Bitmap> {

    final ImageCache cache;

    BitmapLruCache(ImageCache cache, int maxSize) {
        super(maxSize);
        this.cache = cache;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }
}
