/*
 * Timer task that opens the main activity and finishes the launcher, unless the user has already
 * pressed back on the launcher.
 */
package com.obdeno.qbaobei.mvp.view;

import java.util.TimerTask;

class LauncherToMainTask extends TimerTask {
    final LancherActivity activity;

    LauncherToMainTask(LancherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.backPressed) {
            MainActivity_.intentBuilder(activity).start();
            activity.finish();
        }
    }
}
