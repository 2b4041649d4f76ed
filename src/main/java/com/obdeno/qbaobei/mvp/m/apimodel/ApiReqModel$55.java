/*
 * Adapts a raw response into a GetNoticeListReturn bean: success parses the payload's string form
 * with Gson and hands the bean to the stored UI callback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListReturn;

final class ApiReqModel$55 extends CallbackAdapter
{
    final UiCallback callBack;
    
    ApiReqModel$55(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void success(final Object data) {
        // A null payload throws here, and malformed JSON makes Gson throw, so callBack is never
        // reached in either case.
        final GetNoticeListReturn gnlr = (GetNoticeListReturn)new Gson().fromJson(data.toString(), new ApiReqModel$55$1(this).getType());
        this.callBack.success(gnlr);
    }
}
