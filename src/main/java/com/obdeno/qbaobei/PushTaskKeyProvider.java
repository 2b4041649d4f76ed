package com.obdeno.qbaobei;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

/**
 * Task key of the request that reports the push client id.
 */
class PushTaskKeyProvider implements TaskKeyProvider {
    private final PushQbbReceiver receiver;

    PushTaskKeyProvider(PushQbbReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public String getHttpTaskKey() {
        // Every request from this provider gets the same empty key.
        return "";
    }
}
