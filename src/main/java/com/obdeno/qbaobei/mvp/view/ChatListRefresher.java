package com.obdeno.qbaobei.mvp.view;

/**
 * Posted by the send callbacks: redraws every row of the chat's message list.
 */
class ChatListRefresher implements Runnable {
    final ChatActivity activity;

    ChatListRefresher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.messageList.refresh();
    }
}
