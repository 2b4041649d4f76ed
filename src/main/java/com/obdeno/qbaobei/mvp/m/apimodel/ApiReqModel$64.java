/*
 * Runs the response text through Gson with the Void token and forwards the outcome to
 * callBack.success, so the UI learns the call succeeded without a bean.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

final class ApiReqModel$64 extends CallbackAdapter
{
    final UiCallback callBack;
    
    ApiReqModel$64(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void success(final Object data) {
        final Void v = (Void)new Gson().fromJson(data.toString(), new ApiReqModel$64$1(this).getType());
        this.callBack.success(v);
    }
}
