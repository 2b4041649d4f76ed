package com.obdeno.qbaobei;

import android.os.Handler;
import android.os.Message;

import com.obdeno.media.data.model.AudioItem;

/**
 * Runs the receiver's notification work on the main thread: what 0 shows the notification for
 * the "audio" extra of the message, what 1 removes it.
 */
class NotifHandler extends Handler {
    private final AudioNotifReceiver receiver;

    NotifHandler(AudioNotifReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                receiver.showNotification((AudioItem) msg.getData().getSerializable("audio"));
                break;
            case 1:
                receiver.cancelNotification();
                break;
            default:
                break;
        }
    }
}
