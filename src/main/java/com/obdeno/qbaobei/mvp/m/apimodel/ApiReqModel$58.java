/*
 * Decodes GetFamilyFeedReturn payloads on two paths. cache parses data through one token and calls
 * callBack.cache, while success does the same through a twin token and calls callBack.success.
 * Both tokens name the same type, so identical text yields identical beans on either path.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFeedReturn;

final class ApiReqModel$58 extends CallbackAdapter {
    final UiCallback callBack;
    
    ApiReqModel$58(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void cache(final Object data) {
        final GetFamilyFeedReturn gffr = (GetFamilyFeedReturn)new Gson().fromJson(data.toString(), new ApiReqModel$58$2(this).getType());
        this.callBack.cache(gffr);
    }
    
    @Override
    public void success(final Object data) {
        final GetFamilyFeedReturn getFamilyFeedReturn = (GetFamilyFeedReturn)new Gson().fromJson(data.toString(), new ApiReqModel$58$1(this).getType());
        this.callBack.success(getFamilyFeedReturn);
    }
}
