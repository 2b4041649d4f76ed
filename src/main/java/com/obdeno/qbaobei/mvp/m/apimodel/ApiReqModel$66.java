/*
 * Turns a successful response into a GetHxInfoReturn bean and delivers it to the stored UI
 * callback. The constructor's first callback is passed to CallbackAdapter instead.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHxInfoReturn;

final class ApiReqModel$66 extends CallbackAdapter {
    final UiCallback callBack;
    
    ApiReqModel$66(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void success(final Object data) {
        // Gson throws on malformed text, and a null payload throws at toString, so callBack is
        // never called in either case.
        final GetHxInfoReturn ghir = (GetHxInfoReturn)new Gson().fromJson(data.toString(), new ApiReqModel$66$1(this).getType());
        this.callBack.success(ghir);
    }
}
