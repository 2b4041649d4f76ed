package com.obdeno.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    private static DisplayMetrics displayMetrics;

    /**
     * Keeps the display metrics read at application start.
     */
    public static void init(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * The metrics kept by init, or the context's own before init has run.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        if (displayMetrics == null) {
            return context.getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }
}
