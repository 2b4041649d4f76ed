/*
 * Parses cached and fresh payloads as GetHappinessListReturn JSON, routes them to the captured
 * UiCallback's cache or success method, and logs error messages.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListReturn;

final class ApiReqModel$32 extends CallbackAdapter {
    final /* synthetic */ UiCallback val$callBack;

    ApiReqModel$32(UiCallback parentCallBack, UiCallback uiCallback) {
        super(parentCallBack);
        this.val$callBack = uiCallback;
    }

    @Override
    public void cache(Object object) {
        // Cached data goes to val$callBack.cache, which keeps it apart from the success path
        // below.
        this.val$callBack.cache((GetHappinessListReturn) new Gson().fromJson(object.toString(), new ApiReqModel$32$2(this).getType()));
    }

    @Override
    public void success(Object object) {
        this.val$callBack.success((GetHappinessListReturn) new Gson().fromJson(object.toString(), new ApiReqModel$32$1(this).getType()));
    }

    @Override
    public void error(String ex) {
        // The inherited error handling runs first, and the message is logged only after it
        // returns, so a throw there skips the log.
        super.error(ex);
        Logger.logDebug(ex);
    }
}
