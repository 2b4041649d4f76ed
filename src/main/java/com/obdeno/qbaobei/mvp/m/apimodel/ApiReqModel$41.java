/*
 * Parses a successful response into Void via Gson and the ApiReqModel$41$1 token, then calls
 * success on the stored UI callback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

final class ApiReqModel$41 extends CallbackAdapter {
    /**
     * This is distinct from the callback passed to super, and only this one gets the parsed value.
     */
    final UiCallback val$callBack;

    ApiReqModel$41( UiCallback adapterCallBack, UiCallback callBack) {
        super(adapterCallBack);
        this.val$callBack = callBack;
    }

    @Override
    public void success(Object result) {
        Void data = new Gson().fromJson(result.toString(), new ApiReqModel$41$1(this).getType());
        this.val$callBack.success(data);
    }
}
