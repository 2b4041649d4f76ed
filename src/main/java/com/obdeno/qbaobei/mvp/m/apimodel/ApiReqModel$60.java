/*
 * Parses a successful response into a RemindParentsReturn with Gson and delivers it through
 * callBack.success; the other constructor argument is handed to CallbackAdapter.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.RemindParentsReturn;

final class ApiReqModel$60 extends CallbackAdapter {
    final UiCallback callBack;
    
    ApiReqModel$60(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void success(final Object data) {
        // The payload is read through toString, so a null payload throws before any parsing
        // happens.
        final RemindParentsReturn rpr = (RemindParentsReturn)new Gson().fromJson(data.toString(), new ApiReqModel$60$1(this).getType());
        this.callBack.success(rpr);
    }
}
