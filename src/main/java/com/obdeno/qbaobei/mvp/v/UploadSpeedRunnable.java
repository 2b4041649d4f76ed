package com.obdeno.qbaobei.mvp.v;

import com.obdeno.common.util.NetworkUtils;

/**
 * Shows the upload speed (bytes per second) in NetTestActivity's progress dialog.
 */
class UploadSpeedRunnable implements Runnable {

    final NetTestActivity activity;
    final long uploadSpeed;

    UploadSpeedRunnable(NetTestActivity activity, long uploadSpeed) {
        this.activity = activity;
        this.uploadSpeed = uploadSpeed;
    }

    @Override
    public void run() {
        activity.updateDialogMessage("当前上传速度" + NetworkUtils.formatSize(uploadSpeed) + "/秒");
    }
}
