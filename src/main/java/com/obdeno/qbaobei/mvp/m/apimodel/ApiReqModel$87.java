/*
 * Turns a raw success payload into an AddBabyReturn and passes it to the stored UI callback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddBabyReturn;

final class ApiReqModel$87 extends CallbackAdapter {
    final UiCallback callBack;

    ApiReqModel$87(UiCallback superCallback, UiCallback uiCallback) {
        super(superCallback);
        this.callBack = uiCallback;
    }

    @Override
    public void success(Object obj) {
        // A null obj throws here, and malformed JSON makes Gson throw, so callBack is never
        // called.
        this.callBack.success((AddBabyReturn) new Gson().fromJson(obj.toString(), new ApiReqModel$87$1(this).getType()));
    }
}
