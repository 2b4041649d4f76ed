package com.obdeno.qbaobei;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obdeno.common.util.Md5Util;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.CheckVersionParam;
import com.obdeno.qbaobei.view.DialogUtil;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;

/**
 * Updating the app. checkVersion asks the server for a newer version and offers it; the download
 * then runs in the background with its progress in a notification. showUpdateDialog is the update
 * the installed version is too old to skip: the user downloads it in a dialog or leaves the app.
 * A finished download is installed. While a download runs, timer posts the progress it last
 * reported to the notification (what 1) or to the dialog (what 2).
 */
public class AppUpdater {

    final Context context;

    LoadingDialog downloadDialog;

    Timer timer;

    /**
     * Percent of the running download, 0 to 100.
     */
    int progress;

    android.app.NotificationManager notificationManager;

    private Notification.Builder notificationBuilder;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (notificationManager != null && notificationBuilder != null) {
                        notificationBuilder.setProgress(100, progress, false).setContentText(progress + "%");
                        notificationManager.notify(0, notificationBuilder.build());
                    }
                    break;
                case 2:
                    if (downloadDialog != null) {
                        downloadDialog.setProgress(progress);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public AppUpdater(Context context) {
        this.context = context;
    }

    /**
     * True when verCode, a dotted version such as "1.3.0", is above the installed
     * AppConfig.buildVersion. Parts are compared as numbers from the left; an empty verCode is
     * never newer.
     */
    public static boolean isNewerVersion(String verCode) {
        if (StringUtils.nullToEmpty(verCode).trim().length() == 0) {
            return false;
        }
        String[] remote = verCode.trim().split("\\.");
        String[] local = StringUtils.nullToEmpty(AppConfig.buildVersion).split("\\.");
        for (int i = 0; i < Math.max(remote.length, local.length); i++) {
            int r = i < remote.length ? StringUtils.parseIntSafe(remote[i]) : 0;
            int l = i < local.length ? StringUtils.parseIntSafe(local[i]) : 0;
            if (r != l) {
                return r > l;
            }
        }
        return false;
    }

    /**
     * Asks the server for the latest version; UpdateCheckCallback offers it when it is newer.
     * showError tells whether a failed check is reported to the user.
     */
    public void checkVersion(boolean showError) {
        ApiReqModel.common_init_checkVersion(new TaskKeyProvider() {
            @Override
            public String getHttpTaskKey() {
                return "";
            }
        }, new CheckVersionParam(), new UpdateCheckCallback(this).setShowError(showError));
    }

    /**
     * The update the installed version must take. lowMsg says what it brings; url is the package
     * to download.
     */
    public void showUpdateDialog(String lowVerCode, String lowMsg, String url) {
        String fileName = "";
        try {
            fileName = Md5Util.md5(StringUtils.nullToEmpty(url)) + ".apk";
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        File file = new File(Environment.getExternalStorageDirectory() + PathConfig.apkDir + fileName);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        DialogUtil.QbbDialog dialog = DialogUtil.createConfirmDialog(context, "升级提醒", lowMsg, "升级", "退出");
        dialog.getOkButton().setOnClickListener(new ApkDownloadClickListener(this, file, url, dialog));
        dialog.getOtherButton().setOnClickListener(new ExitClickListener(this));
        dialog.show();
    }

    /**
     * The notification that shows the progress of a background download.
     */
    void showDownloadNotification() {
        notificationManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("0%")
                .setProgress(100, 0, false)
                .setOngoing(true);
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Called from the timer's thread; the progress is shown on the main thread.
     */
    void sendProgressMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    void installApk(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
