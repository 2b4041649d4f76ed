/*
 * Completion callback that ResendClickListener passes to ChatManager.resendMessage. Success and
 * error each post a full-list refresh to the holder activity's UI thread; progress reports are
 * ignored.
 */
package com.obdeno.qbaobei.chat;

import com.easemob.EMCallBack;

class ResendCallback implements EMCallBack {
    final ResendClickListener listener;

    ResendCallback(ResendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        listener.holder.activity.runOnUiThread(new RefreshOnResendSuccess(this));
    }

    @Override
    public void onError(int i, String s) {
        listener.holder.activity.runOnUiThread(new RefreshOnResendError(this));
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
