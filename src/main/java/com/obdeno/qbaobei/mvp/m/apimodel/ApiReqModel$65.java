/*
 * On success, parses the payload against the Void token and forwards the result to
 * callBack.success; any Gson parse error propagates instead of reaching the callback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

final class ApiReqModel$65 extends CallbackAdapter
{
    final UiCallback callBack;
    
    ApiReqModel$65(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void success(final Object data) {
        final Void v = (Void)new Gson().fromJson(data.toString(), new ApiReqModel$65$1(this).getType());
        this.callBack.success(v);
    }
}
