/*
 * Turns a successful response into a GetRemindListReturn and forwards it to callBack. The first
 * constructor argument goes to CallbackAdapter, and only the second receives the parsed bean.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRemindListReturn;

final class ApiReqModel$56 extends CallbackAdapter
{
    final UiCallback callBack;
    
    ApiReqModel$56(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void success(final Object data) {
        // Gson parse errors propagate out of success before the UI callback runs.
        final GetRemindListReturn grlr = (GetRemindListReturn)new Gson().fromJson(data.toString(), new ApiReqModel$56$1(this).getType());
        this.callBack.success(grlr);
    }
}
