/*
 * Converts a raw success payload into an AddTagReturn via Gson and forwards it to the UiCallback
 * stored at construction.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddTagReturn;

final class ApiReqModel$28 extends CallbackAdapter {
    final /* synthetic */ UiCallback val$callBack;

    ApiReqModel$28(UiCallback parentCallBack, UiCallback uiCallback) {
        super(parentCallBack);
        this.val$callBack = uiCallback;
    }

    @Override
    public void success(Object object) {
        // The payload's toString() must be JSON matching AddTagReturn, or Gson throws instead of
        // calling the callback.
        this.val$callBack.success((AddTagReturn) new Gson().fromJson(object.toString(), new ApiReqModel$28$1(this).getType()));
    }
}
