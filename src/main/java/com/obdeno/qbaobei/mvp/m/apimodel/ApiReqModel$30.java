/*
 * Converts a raw success payload into a GetTagIdReturn through Gson and passes it to the
 * UiCallback captured at construction.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetTagIdReturn;

final class ApiReqModel$30 extends CallbackAdapter {
    final /* synthetic */ UiCallback val$callBack;

    ApiReqModel$30(UiCallback parentCallBack, UiCallback uiCallback) {
        super(parentCallBack);
        this.val$callBack = uiCallback;
    }

    @Override
    public void success(Object object) {
        // The string form of object is what gets parsed, so the payload must print as JSON, and a
        // null payload throws here.
        this.val$callBack.success((GetTagIdReturn) new Gson().fromJson(object.toString(), new ApiReqModel$30$1(this).getType()));
    }
}
