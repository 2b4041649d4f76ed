package com.obdeno.common.util;

import android.app.Activity;

/**
 * Holds the activity it was made for.
 */
public class ActivityHelper {

    private final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }
}
