/*
 * Keeps one process-wide memory cache of bitmaps keyed by file path, backed by BitmapLruCache. It
 * is sized from the VM's maximum heap, and putBitmap keeps the first bitmap stored for each key.
 */
package com.jf.gallery;

import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageCache {

    private static ImageCache instance = null;

    public Handler handler = new Handler();

    public final String tag = getClass().getSimpleName();

    private LruCache<String, Bitmap> memoryCache;

    private ExecutorService executor = Executors.newFixedThreadPool(1);

    private ImageCache() {
        // maxMemory is in bytes, so dividing by 1024 gives kilobytes; a 256 MB heap gives 262144,
        // and the cache receives half, 131072.
        final int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
        memoryCache = new BitmapLruCache(this, maxSize/2);
    }

    public static ImageCache getInstance() {
        // Created lazily on the first call.
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public Bitmap getBitmap(String file) {
        return memoryCache.get(file);
    }

    public void putBitmap(String file, Bitmap bitmap) {
        // An existing entry is never replaced, so a second put for the same path is ignored.
        if (getBitmap(file) == null) {
            memoryCache.put(file, bitmap);
        }
    }
}
