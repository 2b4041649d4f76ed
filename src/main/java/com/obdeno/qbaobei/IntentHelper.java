package com.obdeno.qbaobei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens a screen with the given extras, optionally closing the screen that opens it.
 */
public class IntentHelper {

    /**
     * A context that is not an activity (the application, a receiver) starts the screen in a new
     * task. bundle may be null for a screen without extras.
     */
    public static void startPage(Context context, Class<?> cls, boolean finish, Bundle bundle) {
        Intent intent = buildIntent(context, cls, bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        finishIfAsked(context, finish);
    }

    /**
     * The result comes back to the activity's onActivityResult under requestCode, so context must
     * be an activity.
     */
    public static void startPageForResult(Context context, Class<?> cls, boolean finish, Bundle bundle, int requestCode) {
        ((Activity) context).startActivityForResult(buildIntent(context, cls, bundle), requestCode);
        finishIfAsked(context, finish);
    }

    private static Intent buildIntent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    private static void finishIfAsked(Context context, boolean finish) {
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
