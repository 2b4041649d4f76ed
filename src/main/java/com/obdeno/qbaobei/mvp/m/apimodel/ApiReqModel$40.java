/*
 * Handles a request's success by parsing the response text as Void with Gson and handing the
 * outcome to the UI callback given at construction.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

final class ApiReqModel$40 extends CallbackAdapter {
    final UiCallback val$callBack;

    ApiReqModel$40( UiCallback adapterCallBack, UiCallback callBack) {
        super(adapterCallBack);
        this.val$callBack = callBack;
    }

    @Override
    public void success(Object result) {
        // A fresh Gson and token are made on each call, so no parser state is shared between
        // responses.
        Void data = new Gson().fromJson(result.toString(), new ApiReqModel$40$1(this).getType());
        this.val$callBack.success(data);
    }
}
