/*
 * Broadcast receiver that forwards every received intent to a single replaceable
 * BroadcastCallback. Broadcasts that arrive before a listener is set, or after it is set to null,
 * are dropped.
 */
package com.obdeno.qbaobei.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HXBroadcastReceiver extends BroadcastReceiver {

    private  BroadcastCallback listener;

    public void setListener(BroadcastCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (listener!=null){
            listener.onReceive(context,intent);
        }
    }


}
