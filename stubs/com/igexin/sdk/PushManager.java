// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager), which no registry serves. There
// is no push service here: it only gives the app its client id.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * initialize hands the app this install's client id (made once and kept in the app's
 * preferences) by a broadcast with action "com.igexin.sdk.action." + the package name, to the
 * app's receiver for it, with the extras "action" = 10002 and "clientid".
 */
public class PushManager {

    private static final int ACTION_CLIENT_ID = 10002;

    private static final PushManager instance = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("igexin_push", Context.MODE_PRIVATE);
        String clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).apply();
        }
        Intent intent = new Intent("com.igexin.sdk.action." + context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", ACTION_CLIENT_ID);
        intent.putExtra("clientid", clientId);
        context.sendBroadcast(intent);
    }

    /**
     * Reports what the app did with a pushed message (actionId); with no push service it is only
     * logged. false when the task or message id is missing.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (taskId == null || messageId == null) {
            return false;
        }
        Log.d("PushManager", "feedback task=" + taskId + " message=" + messageId + " action=" + actionId);
        return true;
    }
}
