/*
 * Parses a successful response against the Void token and passes the result to callBack.success,
 * signalling completion rather than delivering a typed bean.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

final class ApiReqModel$62 extends CallbackAdapter {
    final UiCallback callBack;
    
    ApiReqModel$62(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void success(final Object data) {
        final Void v = (Void)new Gson().fromJson(data.toString(), new ApiReqModel$62$1(this).getType());
        this.callBack.success(v);
    }
}
