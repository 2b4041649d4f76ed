package com.obdeno.qbaobei.mvp.v;

/**
 * Writes the test log, ending with the upload failure, to NetTestActivity's result view.
 */
class UploadErrorRunnable implements Runnable {

    final NetTestActivity activity;
    final String errLog;

    UploadErrorRunnable(NetTestActivity activity, String errLog) {
        this.activity = activity;
        this.errLog = errLog;
    }

    @Override
    public void run() {
        activity.resultView.setText(errLog);
    }
}
