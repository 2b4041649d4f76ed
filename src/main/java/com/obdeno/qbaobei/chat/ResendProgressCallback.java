/*
 * Status callback attached by bindResendCallback. Success and error both rebind the row through
 * holder.refreshOnUi, and each progress value is posted to the UI thread to update the percent
 * label.
 */
package com.obdeno.qbaobei.chat;

import com.easemob.EMCallBack;

class ResendProgressCallback implements EMCallBack {
    final ChatViewHolder holder;

    ResendProgressCallback(ChatViewHolder holder) {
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
    public void onProgress(int progress, String status) {
        holder.activity.runOnUiThread(new ResendProgressTextUpdater(this, progress));
    }
}
