/*
 * Hands the image task's message to EMChatManager.asyncFetchMessage; ImageLoadTask starts it on a
 * new thread when no bitmap could be decoded.
 */
package com.obdeno.qbaobei.chat;

import com.easemob.chat.EMChatManager;

class FetchMessageTask implements Runnable{
    final ImageLoadTask task;

    FetchMessageTask(ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        EMChatManager.getInstance().asyncFetchMessage(task.message);
    }
}
