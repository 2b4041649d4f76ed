/*
 * Handles the check-version response. success casts the data to CheckVersionReturn and
 * showUpdateDialog compares its version code with the running app. Only for a newer version does
 * it work out where the APK belongs and show a confirm dialog whose button starts an
 * ApkInstallClickListener. Errors are only logged.
 */
package com.obdeno.qbaobei;

import android.os.Environment;

import com.obdeno.common.util.Logger;
import com.obdeno.common.util.Md5Util;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.CheckVersionReturn;
import com.obdeno.qbaobei.view.DialogUtil;

import java.io.File;
import java.security.NoSuchAlgorithmException;

class UpdateCheckCallback extends UiCallback {
    final AppUpdater updater;

    UpdateCheckCallback(AppUpdater updater) {
        this.updater = updater;
    }

    public void showUpdateDialog(CheckVersionReturn ret) {
        if (null != ret) {
            final String url = StringUtils.nullToEmpty(ret.getUrl());
            String feature = StringUtils.nullToEmpty(ret.getFeature());
            // A null response or a version that is not newer shows nothing.
            if (AppUpdater.isNewerVersion(StringUtils.nullToEmpty(ret.getVerCode()))) {
                String fileName = "";
                try {
                    // The file name is the MD5 of the URL, so the same URL always maps to the same
                    // file, and a finished earlier download is found and installed without
                    // fetching it again.
                    fileName = Md5Util.md5(url) + ".apk";
                } catch (NoSuchAlgorithmException e1) {
                    e1.printStackTrace();
                }
                String apkPath = Environment.getExternalStorageDirectory() + PathConfig.apkDir + fileName;

                Logger.logError(apkPath);
                final File file = new File(apkPath);
                // The APK directory is created here so the download can write into it.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                final DialogUtil.QbbDialog dialog = DialogUtil.createConfirmDialog(updater.context, "升级提醒", feature, "升级",
                        "取消");
                // The listener takes this callback to reach the shared AppUpdater.
                dialog.getOkButton().setOnClickListener(new ApkInstallClickListener(this, file, url, dialog));
                dialog.show();
            }
        }
    }

    @Override
    public void error(String msg) {
        Logger.logError(msg);
    }

    @Override
    public void success(Object data) {

        CheckVersionReturn ret = (CheckVersionReturn) data;
        showUpdateDialog(ret);
    }
}
