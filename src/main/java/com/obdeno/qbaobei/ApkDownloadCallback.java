/*
 * Downloads the update APK while a loading dialog is shown. The HTTP client calls this listener as
 * the download runs. onStart creates a Timer in the shared AppUpdater, and onProgress only stores
 * the latest percentage there. A ProgressTimerTask reads that value every 500 ms and sends it on.
 * onFailure and onSuccess stop the timer and close the dialog, and onSuccess then installs the
 * downloaded file.
 */
package com.obdeno.qbaobei;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.download.DownloadListener;

import java.util.Timer;

class ApkDownloadCallback extends DownloadListener {
    final ApkDownloadClickListener owner;

    ApkDownloadCallback(ApkDownloadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.logInfo("onStart");
        // 500毫秒更新一次
        owner.updater.timer = new Timer();
        // The task starts at once and repeats every 500 ms until onFailure or onSuccess cancels
        // it, so later callbacks rely on onStart having created this timer.
        owner.updater.timer.schedule(new ProgressTimerTask(this), 0, 500);
    }

    @Override
    public void onProgress(int progress, long total) {
        super.onProgress(progress, total);

        // 动画由timer属性来更新
        owner.updater.progress = progress;
    }

    @Override
    public void onFailure() {
        super.onFailure();
        Logger.logError("onFailure");
        // Cancelling stops the progress messages, and the dialog is dismissed only if it was
        // created and is still visible.
        owner.updater.timer.cancel();
        if (null != owner.updater.downloadDialog && owner.updater.downloadDialog.isShowing()) {
            owner.updater.downloadDialog.dismiss();
        }
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        Logger.logInfo("onDone");
        owner.updater.timer.cancel();
        if (null != owner.updater.downloadDialog && owner.updater.downloadDialog.isShowing()) {
            owner.updater.downloadDialog.dismiss();
        }
        owner.updater.installApk(owner.updater.context, owner.apkFile);
    }
}
