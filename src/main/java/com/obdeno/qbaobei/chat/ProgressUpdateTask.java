/*
 * Sets the progress dialog's message to an escaped prefix followed by the percentage, so 42 ends
 * the text with "42%". progressDialog2 must be non-null.
 */
package com.obdeno.qbaobei.chat;

class ProgressUpdateTask implements Runnable {
    final BigImageLoader owner;
    final int progress;

    ProgressUpdateTask(BigImageLoader owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }


    @Override
    public void run() {
        owner.activity.progressDialog2.setMessage("\u6b63\u5728\u4e0b\u8f7d " + progress + "%");
    }
}
