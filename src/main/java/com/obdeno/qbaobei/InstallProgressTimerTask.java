/*
 * Every 500 ms during a notification download, it asks AppUpdater to send a progress message with
 * code 1.
 */
package com.obdeno.qbaobei;

import java.util.TimerTask;

class InstallProgressTimerTask extends TimerTask {
    final ApkInstallCallback owner;

    InstallProgressTimerTask(ApkInstallCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.owner.updater.sendProgressMessage(1);
    }
}
