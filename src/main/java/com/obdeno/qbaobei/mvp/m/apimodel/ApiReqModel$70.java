/*
 * Converts a successful response into a LoginReturn bean and forwards it through callBack.success.
 * The constructor's first callback is handed to CallbackAdapter.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginReturn;

final class ApiReqModel$70 extends CallbackAdapter {
    final UiCallback callBack;
    
    ApiReqModel$70(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void success(final Object data) {
        // Malformed JSON makes Gson throw here, so the UI callback is never reached.
        final LoginReturn lr = (LoginReturn)new Gson().fromJson(data.toString(), new ApiReqModel$70$1(this).getType());
        this.callBack.success(lr);
    }
}
