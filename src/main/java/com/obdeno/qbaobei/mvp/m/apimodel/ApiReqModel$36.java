/*
 * Parses a raw success payload with Gson against the Void type and forwards the result, cast to
 * Void, to the captured UiCallback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

final class ApiReqModel$36 extends CallbackAdapter {
    final /* synthetic */ UiCallback val$callBack;

    ApiReqModel$36(UiCallback parentCallBack, UiCallback uiCallback) {
        super(parentCallBack);
        this.val$callBack = uiCallback;
    }

    @Override
    public void success(Object object) {
        this.val$callBack.success((Void) new Gson().fromJson(object.toString(), new ApiReqModel$36$1(this).getType()));
    }
}
