package com.jf.util;

import android.content.Context;
import android.content.Intent;

/**
 * Starts screens by class.
 */
public class IntentHelper {

    public static void start(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
