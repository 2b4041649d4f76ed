package com.obdeno.qbaobei;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumReturn;

/**
 * Receives the unread counts that QbaobeiApp.gotoMain asks for and hands them to
 * UnreadCountManager.
 */
class AllNumCallback extends UiCallback<GetAllNumReturn> {
    final QbaobeiApp app;

    /**
     * The flag goes unchanged to UiCallback as its showError.
     */
    AllNumCallback(QbaobeiApp app, boolean showError) {
        super(showError);
        this.app = app;
    }

    @Override
    public void success(GetAllNumReturn result) {
        UnreadCountManager.getInstance().updateAll(result);
    }
}
