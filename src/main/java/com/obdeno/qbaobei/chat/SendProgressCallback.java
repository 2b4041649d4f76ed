/*
 * Status callback attached by bindSendCallback, built like the resend version. Success and error
 * rebind the row through holder.refreshOnUi, progress goes to the UI thread as a percent label,
 * and the status text is not used.
 */
package com.obdeno.qbaobei.chat;

import com.easemob.EMCallBack;

class SendProgressCallback implements EMCallBack {
    final ChatViewHolder holder;

    SendProgressCallback(ChatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.refreshOnUi();
    }

    @Override
    public void onError(int code, String error) {
        holder.refreshOnUi();
    }

    @Override
    public void onProgress(int progress, final String status) {
        holder.activity.runOnUiThread(new SendProgressTextUpdater(this, progress));
    }
}
