/*
 * Parses a success payload against the Void type and forwards whatever Gson yields to the UI
 * callback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

final class ApiReqModel$88 extends CallbackAdapter {
    final UiCallback callBack;

    ApiReqModel$88(UiCallback superCallback, UiCallback uiCallback) {
        super(superCallback);
        this.callBack = uiCallback;
    }

    @Override
    public void success(Object obj) {
        // Parse errors propagate to the caller, since nothing here catches them.
        this.callBack.success(new Gson().fromJson(obj.toString(), new ApiReqModel$88$1(this).getType()));
    }
}
