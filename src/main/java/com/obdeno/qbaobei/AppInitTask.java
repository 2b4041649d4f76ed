package com.obdeno.qbaobei;

import com.easemob.chat.EMChat;

/**
 * The set-up QbaobeiApp.onCreate runs before anything else: the server address and version, the
 * image pipeline and gallery, the default loading/retry layouts and the chat client.
 */
class AppInitTask implements Runnable {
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
    }
}
