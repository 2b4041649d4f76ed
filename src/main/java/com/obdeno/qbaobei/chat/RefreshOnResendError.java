/*
 * Runs on the UI thread after a failed resend and redraws the whole list through the holder's
 * adapter.
 */
package com.obdeno.qbaobei.chat;

class RefreshOnResendError implements Runnable {
    final ResendCallback callback;

    RefreshOnResendError(ResendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.holder.adapter.notifyDataSetChanged();
    }
}
