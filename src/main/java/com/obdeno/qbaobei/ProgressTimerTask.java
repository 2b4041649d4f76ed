/*
 * Every 500 ms during a dialog download, it asks AppUpdater to send a progress message with code
 * 2.
 */
package com.obdeno.qbaobei;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final ApkDownloadCallback callback;

    ProgressTimerTask(ApkDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.updater.sendProgressMessage(2);
    }
}
