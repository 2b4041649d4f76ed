package com.obdeno.qbaobei.mvp.view;

import com.easemob.EMCallBack;
import com.obdeno.common.util.Logger;

/**
 * Result of the "delete" command sent when the contact is removed. The chat screen closes right
 * after sending, so there is nothing to show: a failure is only logged.
 */
class DeleteMessageCallback implements EMCallBack {
    final ChatActivity activity;

    DeleteMessageCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(int code, String error) {
        Logger.logError("delete command failed: " + code + " " + error);
    }

    @Override
    public void onProgress(int progress, String status) {

    }
}
