/*
 * Stores a minimum image width and height in a private preferences file named album_filter,
 * through one lazily created instance that uses the application context.
 */
package com.jf.gallery.data;

import android.content.Context;
import android.content.SharedPreferences;

public class AlbumFilterPrefs {
    private static final String TAG = AlbumFilterPrefs.class.getSimpleName();
    private static AlbumFilterPrefs instance;
    private SharedPreferences prefs;

    private AlbumFilterPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("album_filter", 0);
    }

    public static synchronized AlbumFilterPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AlbumFilterPrefs(context);
        }
        return instance;
    }

    public int getMinWidth() {
        // Both getters return 0 until setMinSize has stored values.
        return prefs.getInt("min_width", 0);
    }

    public void setMinSize(int width, int height) {
        // Both values go in one edit, which apply writes asynchronously.
        prefs.edit().putInt("min_width", width).putInt("min_height", height).apply();
    }

    public int getMinHeight() {
        return prefs.getInt("min_height", 0);
    }
}
