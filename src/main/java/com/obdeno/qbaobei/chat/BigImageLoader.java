package com.obdeno.qbaobei.chat;

import com.easemob.EMCallBack;

/**
 * Download callback of ShowBigImageActivity. The download reports on a background thread, so each
 * outcome is posted to the UI thread: success decodes and shows the image, an error dismisses the
 * dialog and shows the default image, progress updates the dialog's percentage.
 */
class BigImageLoader implements EMCallBack {
    final ShowBigImageActivity activity;

    BigImageLoader(ShowBigImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new DecodeImageTask(this));
    }

    @Override
    public void onError(int code, String error) {
        activity.runOnUiThread(new DismissProgressTask(this));
    }

    @Override
    public void onProgress(int progress, String status) {
        activity.runOnUiThread(new ProgressUpdateTask(this, progress));
    }
}
