package com.obdeno.qbaobei;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

/**
 * Task key of the requests QbaobeiApp makes itself.
 */
class AppTaskKeyProvider implements TaskKeyProvider {
    private final QbaobeiApp app;

    AppTaskKeyProvider(QbaobeiApp app) {
        this.app = app;
    }

    @Override
    public String getHttpTaskKey() {
        // Every request from this provider gets the same empty key.
        return "";
    }
}
