/*
 * Records which integer ids have been seen, as boolean flags in a preferences file chosen by
 * setPrefsName. Until that is called, isSeen returns false and markSeen does nothing. One instance
 * is shared, and getInstance keeps the first Context it receives.
 */
package com.jf.gallery.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SeenIdStore {

    private Context context;
    private SharedPreferences prefs;
    private static SeenIdStore instance;

    private SeenIdStore(Context context) {
        this.context = context;
    }

    public static synchronized SeenIdStore getInstance(Context context) {
        if (instance == null) {
            instance = new SeenIdStore(context);
        }
        return instance;
    }

    private boolean isReady() {
        return prefs != null;
    }

    public void markSeen(int id) {
        if (isReady() && !isSeen(id)) {
            SharedPreferences.Editor edit = prefs.edit();
            // Keys look like id_42 for id 42.
            edit.putBoolean(getKey(id), true);
            edit.apply();
        }
    }

    public void setPrefsName(String name) {
        // Each call switches to another file, and earlier marks stay in the old one.
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean isSeen(int id) {
        if (isReady()) {
            return prefs.getBoolean(getKey(id), false);
        } else {
            return false;
        }
    }

    private String getKey(int id) {
        return "id_" + id;
    }

}
