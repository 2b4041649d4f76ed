/*
 * Converts a successful response into a PostReturn bean and forwards it to the stored UI callback.
 * The constructor splits its two callbacks between CallbackAdapter and this class.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostReturn;

final class ApiReqModel$61 extends CallbackAdapter
{
    final UiCallback callBack;

    ApiReqModel$61(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void success(final Object data) {
        // Malformed JSON makes Gson throw here, so callBack.success is skipped.
        final PostReturn pr = (PostReturn)new Gson().fromJson(data.toString(), new ApiReqModel$61$1(this).getType());
        this.callBack.success(pr);
    }
}
