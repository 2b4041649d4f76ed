package com.obdeno.qbaobei.mvp.v.fragment;

import com.obdeno.qbaobei.mvp.view.MainActivity_;

/**
 * Posted from ChatLoginCallback.onSuccess to change MainActivity_'s title.
 */
class ChatTitleUpdater implements Runnable {
    final ChatLoginCallback loginCallback;

    ChatTitleUpdater(ChatLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void run() {
        // The title is changed only when fragment.isResumed() is true. The cast assumes the host is
        // MainActivity_.
        if (loginCallback.fragment.isResumed()) {
            ((MainActivity_) loginCallback.fragment.getActivity()).titleBar.setCenterTitle("家庭");
        }
    }
}
