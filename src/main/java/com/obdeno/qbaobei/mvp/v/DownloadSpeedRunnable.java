package com.obdeno.qbaobei.mvp.v;

/**
 * Hands one download speed sample (bytes per second) to NetTestActivity on the UI thread.
 */
class DownloadSpeedRunnable implements Runnable {

    final NetTestActivity activity;
    final long speed;

    DownloadSpeedRunnable(NetTestActivity activity, long speed) {
        this.activity = activity;
        this.speed = speed;
    }

    @Override
    public void run() {
        activity.updateAverageSpeed(speed);
    }
}
