/*
 * Parses a raw success payload as JSON into a DelShareReturn and hands it to the UiCallback
 * supplied when the handler is built.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.DelShareReturn;

final class ApiReqModel$25 extends CallbackAdapter {
    final /* synthetic */ UiCallback val$callBack;

    ApiReqModel$25(UiCallback parentCallBack, UiCallback uiCallback) {
        super(parentCallBack);
        this.val$callBack = uiCallback;
    }

    @Override
    public void success(Object object) {
        // Relies on object.toString() yielding JSON, and a null payload throws
        // NullPointerException here.
        this.val$callBack.success((DelShareReturn) new Gson().fromJson(object.toString(), new DelShareTypeToken25().getType()));
    }
}
