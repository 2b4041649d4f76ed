/*
 * On success, parses the response as Void through Gson with the ApiReqModel$48$1 token and passes
 * the value to the UI callback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

final class ApiReqModel$48 extends CallbackAdapter {
    final UiCallback val$callBack;

    /**
     * adapterCallBack goes to CallbackAdapter, and callBack is kept for parsed results.
     */
    ApiReqModel$48( UiCallback adapterCallBack, UiCallback callBack) {
        super(adapterCallBack);
        this.val$callBack = callBack;
    }

    @Override
    public void success(Object result) {
        Void data = new Gson().fromJson(result.toString(), new ApiReqModel$48$1(this).getType());
        this.val$callBack.success(data);
    }
}
