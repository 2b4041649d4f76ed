/*
 * Turns a raw success payload into an UploadPhotoReturn with Gson and passes it on to the callback
 * captured at construction.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadPhotoReturn;

final class ApiReqModel$26 extends CallbackAdapter {
    final /* synthetic */ UiCallback val$callBack;

    ApiReqModel$26(UiCallback parentCallBack, UiCallback uiCallback) {
        super(parentCallBack);
        this.val$callBack = uiCallback;
    }

    @Override
    public void success(Object object) {
        // A fresh Gson and type token are built on every call, and malformed JSON makes Gson throw
        // before val$callBack runs.
        this.val$callBack.success((UploadPhotoReturn) new Gson().fromJson(object.toString(), new ApiReqModel$26$1(this).getType()));
    }
}
