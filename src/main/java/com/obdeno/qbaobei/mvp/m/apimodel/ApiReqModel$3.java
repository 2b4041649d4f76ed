/*
 * Turns a raw success payload into a CheckVersionReturn with Gson and forwards it to the
 * UiCallback given at construction.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.CheckVersionReturn;

final class ApiReqModel$3 extends CallbackAdapter {
    final /* synthetic */ UiCallback val$callBack;

    ApiReqModel$3(UiCallback parentCallBack, UiCallback uiCallback) {
        super(parentCallBack);
        this.val$callBack = uiCallback;
    }

    @Override
    public void success(Object object) {
        // An empty payload string makes Gson return null, so the callback can receive null rather
        // than an object.
        this.val$callBack.success((CheckVersionReturn) new Gson().fromJson(object.toString(), new ApiReqModel$3$1(this).getType()));
    }
}
