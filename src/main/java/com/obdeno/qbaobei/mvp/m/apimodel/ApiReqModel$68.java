/*
 * Decodes a successful response into a SetPwdReturn and forwards it to callBack.success. The other
 * constructor argument is given to CallbackAdapter, not used for delivery.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetPwdReturn;

final class ApiReqModel$68 extends CallbackAdapter {
    final UiCallback callBack;
    
    ApiReqModel$68(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void success(final Object data) {
        // Invalid JSON makes Gson throw, so callBack is not reached.
        final SetPwdReturn spr = (SetPwdReturn) new Gson().fromJson(data.toString(), new ApiReqModel$68$1(this).getType());
        this.callBack.success(spr);
    }
}
