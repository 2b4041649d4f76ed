package com.obdeno.qbaobei.mvp.view;

import com.easemob.EMCallBack;

/**
 * Result of sending a text or an image message. Both outcomes refresh the message list on the UI
 * thread, so the row shows the final status. An image's upload progress is shown by the row's own
 * status callback.
 */
class SendMessageCallback implements EMCallBack {
    final ChatActivity activity;

    SendMessageCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new ChatListRefresher(activity));
    }

    @Override
    public void onError(int code, String error) {
        activity.runOnUiThread(new ChatListRefresher(activity));
    }

    @Override
    public void onProgress(int progress, String status) {

    }
}
