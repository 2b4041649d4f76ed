/*
 * UI-thread task that writes one captured progress value into the holder's progressText, for
 * example as "30%". It does nothing when that view is null.
 */
package com.obdeno.qbaobei.chat;

class SendProgressTextUpdater implements Runnable {
    final SendProgressCallback callback;
    final int progress;

    SendProgressTextUpdater(SendProgressCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (callback.holder.progressText != null) {
            callback.holder.progressText.setText(progress + "%");
        }
    }
}
