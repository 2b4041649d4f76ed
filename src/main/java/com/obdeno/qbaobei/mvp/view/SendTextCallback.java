package com.obdeno.qbaobei.mvp.view;

import com.easemob.EMCallBack;

/**
 * Result of sending a text message. Both outcomes refresh the message list on the UI thread, so
 * the row shows the final status. Progress is ignored.
 */
class SendTextCallback implements EMCallBack {
    final ChatActivity activity;

    SendTextCallback(ChatActivity activity) {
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
