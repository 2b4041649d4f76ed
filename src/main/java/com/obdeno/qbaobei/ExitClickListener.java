/*
 * Makes the exit button restart the app, which finishes every tracked activity and then kills the
 * process.
 */
package com.obdeno.qbaobei;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final AppUpdater updater;

    ExitClickListener(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(View v) {
        // 重启应用
        QbaobeiApp.getInstance().restartApp();
        
    }
}
