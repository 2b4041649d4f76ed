/*
 * Parses a successful reply into a DelShareReturn through Gson and passes it to the second UI
 * callback. The first constructor argument is handed to the superclass only.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.DelShareReturn;

final class DelShareCallback extends CallbackAdapter {

    final UiCallback callBack;

    DelShareCallback(UiCallback callback, UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object s) {
        // The token's getType supplies the target class, and a parse failure throws before
        // callBack.success runs.
        DelShareReturn dsr = new Gson().fromJson(s.toString(), new DelShareTypeToken().getType());
        this.callBack.success(dsr);
    }
}
