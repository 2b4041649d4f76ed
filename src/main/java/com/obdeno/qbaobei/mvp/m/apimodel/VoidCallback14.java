/*
 * On success, reads the reply through Gson as Void and forwards the result to the second UI
 * callback, so no response fields reach it.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

final class VoidCallback14 extends CallbackAdapter {

    final UiCallback callBack;

    VoidCallback14(UiCallback callback, UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object s) {
        // The text is still parsed, so a null s throws at toString first.
        Void v = new Gson().fromJson(s.toString(), new VoidTypeToken14().getType());
        this.callBack.success(v);
    }
}
