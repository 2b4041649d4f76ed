/*
 * Runs on the UI thread after a successful resend and redraws the whole list, the same as the
 * error path.
 */
package com.obdeno.qbaobei.chat;

class RefreshOnResendSuccess implements Runnable {
    final ResendCallback callback;

    RefreshOnResendSuccess(ResendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.holder.adapter.notifyDataSetChanged();
    }
}
