/*
 * Reacts to any message, whatever its what value or payload, by calling setOnLayoutDo(true) on the
 * activity's refresh layout.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Handler;
import android.os.Message;

class BabyHomeHandler extends Handler {

    final BabyHomeActivity activity;

    BabyHomeHandler(final BabyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.refreshLayout.setOnLayoutDo(true);
    }
}
