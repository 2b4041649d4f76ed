/*
 * Decodes GetBabyFeedReturn payloads for two callbacks. cache parses cached text and calls
 * callBack.cache, and success parses response text and calls callBack.success. A parse failure on
 * either path throws from Gson before the UI callback runs.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;

final class ApiReqModel$59 extends CallbackAdapter {
    final UiCallback callBack;
    
    ApiReqModel$59(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void cache(final Object data) {
        final GetBabyFeedReturn gbfr = (GetBabyFeedReturn)new Gson().fromJson(data.toString(), new ApiReqModel$59$2(this).getType());
        this.callBack.cache(gbfr);
    }

    @Override
    public void success(final Object data) {
        final GetBabyFeedReturn gbfr = (GetBabyFeedReturn)new Gson().fromJson(data.toString(), new ApiReqModel$59$1(this).getType());
        this.callBack.success(gbfr);
    }
}
