package com.obdeno.qbaobei;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.callback.UiCallback;

/**
 * Result of sending the push client id to the server; it is only logged.
 */
class PushCidUpdateCallback extends UiCallback<Void> {
    final PushQbbReceiver receiver;

    PushCidUpdateCallback(PushQbbReceiver receiver) {
        super(false);
        this.receiver = receiver;
    }

    @Override
    public void error(String msg) {
        Logger.logError("addDeviceToken error = " + msg);
    }

    @Override
    public void success(Void result) {
        Logger.logInfo("addDeviceToken success");
    }
}
