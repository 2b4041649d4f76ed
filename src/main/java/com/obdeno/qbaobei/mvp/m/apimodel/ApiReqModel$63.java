/*
 * Decodes a successful response into an AddPraiseReturn with Gson and hands it to
 * callBack.success. The first constructor argument goes to CallbackAdapter, and only callBack sees
 * the bean.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;

final class ApiReqModel$63 extends CallbackAdapter {
    final UiCallback callBack;
    
    ApiReqModel$63(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void success(final Object data) {
        // A null payload or invalid JSON throws before callBack runs.
        final AddPraiseReturn apr = (AddPraiseReturn)new Gson().fromJson(data.toString(), new ApiReqModel$63$1(this).getType());
        this.callBack.success(apr);
    }
}
