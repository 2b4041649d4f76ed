package com.obdeno.qbaobei;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.obdeno.qbaobei.chat.ChatManager;

/**
 * The set-up QbaobeiApp.onCreate runs before anything else: the server address and version, the
 * image pipeline and gallery, the default loading/retry layouts and the chat client.
 */
class AppInitTask implements Runnable, EMCallBack {
    private final QbaobeiApp app;

    AppInitTask(QbaobeiApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        app.initServerUrl();
        app.initGallery();
        app.initLoadingLayouts();
        // The chat client must be set up once before any chat call.
        EMChat.getInstance().init(app);
        // A saved session logs the chat in with the account the log-in stored; without one it does nothing.
        ChatManager.getInstance().login2(this);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onProgress(int i, String s) {

    }
}
