/*
 * Converts a raw success payload into a GetMobileInfoReturn and delivers it to the UI callback
 * given at construction.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMobileInfoReturn;

final class ApiReqModel$89 extends CallbackAdapter {
    final UiCallback callBack;

    ApiReqModel$89(UiCallback superCallback, UiCallback uiCallback) {
        super(superCallback);
        this.callBack = uiCallback;
    }

    @Override
    public void success(Object obj) {
        // Each call builds its own default Gson, so no parser state is shared between responses.
        this.callBack.success((GetMobileInfoReturn) new Gson().fromJson(obj.toString(), new ApiReqModel$89$1(this).getType()));
    }
}
