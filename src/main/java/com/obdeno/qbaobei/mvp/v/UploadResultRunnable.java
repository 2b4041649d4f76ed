package com.obdeno.qbaobei.mvp.v;

/**
 * Writes the test log, ending with the upload result, to NetTestActivity's result view.
 */
class UploadResultRunnable implements Runnable {

    final NetTestActivity activity;
    final String errLog;

    UploadResultRunnable(NetTestActivity activity, String errLog) {
        this.activity = activity;
        this.errLog = errLog;
    }

    @Override
    public void run() {
        activity.resultView.setText(errLog);
    }
}
