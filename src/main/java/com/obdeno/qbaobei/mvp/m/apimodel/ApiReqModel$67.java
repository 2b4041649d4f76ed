/*
 * Parses a successful response with the Void token and passes the result to callBack.success,
 * reporting completion without a typed bean; parse errors propagate out.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

final class ApiReqModel$67 extends CallbackAdapter {
    final UiCallback callBack;
    
    ApiReqModel$67(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void success(final Object data) {
        final Void v = (Void)new Gson().fromJson(data.toString(), new ApiReqModel$67$1(this).getType());
        this.callBack.success(v);
    }
}
