/*
 * Handles the upgrade button of the dialog built by UpdateCheckCallback. An APK already on disk is
 * installed at once. Otherwise the download notification is shown and the file is fetched with an
 * ApkInstallCallback, and the confirm dialog is closed in both cases.
 */
package com.obdeno.qbaobei;

import android.view.View;

import com.obdeno.qbaobei.callback.http.HttpClient;
import com.obdeno.qbaobei.view.DialogUtil;

import java.io.File;

class ApkInstallClickListener implements View.OnClickListener {
    final UpdateCheckCallback owner;

    final File apkFile;

    final String apkUrl;

    final DialogUtil.QbbDialog confirmDialog;

    ApkInstallClickListener(UpdateCheckCallback owner, File apkFile, String apkUrl, DialogUtil.QbbDialog confirmDialog) {
        this.owner = owner;
        this.apkFile = apkFile;
        this.apkUrl = apkUrl;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        if (apkFile.exists()) {
            owner.updater.installApk(owner.updater.context, apkFile);
        } else {

            // The notification is shown before the download starts, so the callback's later
            // cancel(0) has something to remove.
            owner.updater.showDownloadNotification();

            long start = System.currentTimeMillis();
            HttpClient.upload(apkUrl, apkFile, new ApkInstallCallback(this));
        }
        confirmDialog.dismiss();
    }
}
