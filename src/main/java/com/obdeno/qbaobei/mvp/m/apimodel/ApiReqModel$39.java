/*
 * Parses each successful response as Void with Gson and forwards the result to the stored UI
 * callback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

final class ApiReqModel$39 extends CallbackAdapter {
    final UiCallback val$callBack;

    /**
     * The first callback goes to the CallbackAdapter base, and the second only receives parsed
     * results here.
     */
    ApiReqModel$39( UiCallback adapterCallBack, UiCallback callBack) {
        super(adapterCallBack);
        this.val$callBack = callBack;
    }

    @Override
    public void success(Object result) {
        Void data = new Gson().fromJson(result.toString(), new ApiReqModel$39$1(this).getType());
        this.val$callBack.success(data);
    }
}
