/*
 * Downloads the update APK while progress is shown in a notification rather than a dialog. onStart
 * creates a Timer in the shared AppUpdater that runs an InstallProgressTimerTask every 500 ms, and
 * onProgress only stores the latest value for it. Both end callbacks stop the timer and remove
 * notification 0, and onSuccess then installs the APK.
 */
package com.obdeno.qbaobei;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.download.DownloadListener;

import java.util.Timer;

class ApkInstallCallback extends DownloadListener {
    final ApkInstallClickListener owner;

    ApkInstallCallback(ApkInstallClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.logInfo("onStart");
        // 500毫秒更新一次
        owner.owner.updater.timer = new Timer();
        owner.owner.updater.timer.schedule(new InstallProgressTimerTask(this), 0, 500);
    }

    @Override
    public void onProgress(int progress, long total) {
        super.onProgress(progress, total);

        // 动画由timer属性来更新
        owner.owner.updater.progress = progress;
    }

    @Override
    public void onFailure() {
        super.onFailure();
        Logger.logError("onFailure");
        owner.owner.updater.timer.cancel();
        // The download notification is posted under id 0, so this removes it once the download
        // ends.
        owner.owner.updater.notificationManager.cancel(0);
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        Logger.logInfo("onDone");
        owner.owner.updater.timer.cancel();
        owner.owner.updater.notificationManager.cancel(0);
        owner.owner.updater.installApk(owner.owner.updater.context, owner.apkFile);
    }
}
