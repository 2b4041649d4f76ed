package com.obdeno.qbaobei.mvp.v;

import com.obdeno.qbaobei.download.DownloadListener;

import java.io.File;

/**
 * Progress and result of NetTestActivity's download test, which saves the test image to file.
 * Each progress step reports the current speed; success reports the time since preTime.
 */
class DownloadTestCallback extends DownloadListener {

    final NetTestActivity activity;
    final File file;
    final long preTime;

    DownloadTestCallback(NetTestActivity activity, File file, long preTime) {
        this.activity = activity;
        this.file = file;
        this.preTime = preTime;
    }

    @Override
    public void onProgress(int count, long time) {
        // time is the speed in bytes per second.
        activity.postDownloadSpeed(time);
    }

    @Override
    public void onSuccess() {
        activity.showDownloadResult(System.currentTimeMillis() - preTime);
    }

    @Override
    public void onFailure() {
        activity.showDownloadFailed();
    }
}
