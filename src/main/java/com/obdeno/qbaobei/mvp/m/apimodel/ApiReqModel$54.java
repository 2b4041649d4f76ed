/*
 * Parses a successful response as Void with Gson and the ApiReqModel$54$1 token, then calls
 * success on the UI callback passed in second.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

final class ApiReqModel$54 extends CallbackAdapter {
    final UiCallback val$callBack;

    ApiReqModel$54(UiCallback adapterCallBack, UiCallback callBack) {
        super(adapterCallBack);
        this.val$callBack = callBack;
    }

    @Override
    public void success(Object result) {
        // A new Gson instance is built on every call.
        Void data = new Gson().fromJson(result.toString(), new ApiReqModel$54$1(this).getType());
        this.val$callBack.success(data);
    }
}
