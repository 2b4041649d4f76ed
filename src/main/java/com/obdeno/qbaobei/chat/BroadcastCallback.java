/*
 * Callback that receives each broadcast HXBroadcastReceiver forwards, with its context and intent.
 */
package com.obdeno.qbaobei.chat;

import android.content.Context;
import android.content.Intent;

public interface BroadcastCallback {

    void onReceive(final Context context, final Intent intent);

}
