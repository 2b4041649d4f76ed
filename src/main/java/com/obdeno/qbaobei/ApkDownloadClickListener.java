/*
 * Handles the confirm button of the update dialog that shows download progress in a LoadingDialog.
 * If the APK is already on disk it installs it directly. Otherwise it opens the dialog and starts
 * the download with an ApkDownloadCallback.
 */
package com.obdeno.qbaobei;

import android.view.View;

import com.obdeno.qbaobei.callback.http.HttpClient;
import com.obdeno.qbaobei.view.DialogUtil;

import java.io.File;

class ApkDownloadClickListener implements View.OnClickListener {
    final AppUpdater updater;

    final File apkFile;

    final String apkUrl;

    final DialogUtil.QbbDialog confirmDialog;

    ApkDownloadClickListener(AppUpdater updater, File apkFile, String apkUrl, DialogUtil.QbbDialog confirmDialog) {
        this.updater = updater;
        this.apkFile = apkFile;
        this.apkUrl = apkUrl;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        // A file left by an earlier download at the same path is installed without downloading it
        // again.
        if (apkFile.exists()) {
            updater.installApk(updater.context, apkFile);
        } else {
            updater.downloadDialog = new LoadingDialog(updater, updater.context, R.style.dialog);
            updater.downloadDialog.show();

            long start = System.currentTimeMillis();
            HttpClient.upload(apkUrl, apkFile, new ApkDownloadCallback(this));
        }
        // The confirm dialog is closed on both paths, so it is never left open behind the progress
        // dialog.
        confirmDialog.dismiss();
    }
}
