/*
 * Handles two result paths for GetShareReturn: cached data and a fresh success response are each
 * parsed with Gson and forwarded to the matching UI callback method, cache or success.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareReturn;

final class ApiReqModel$47 extends CallbackAdapter {
    final UiCallback val$callBack;

    ApiReqModel$47( UiCallback adapterCallBack, UiCallback callBack) {
        super(adapterCallBack);
        this.val$callBack = callBack;
    }

    @Override
    public void cache(Object result) {
        // Cached text goes through the same Gson conversion as live data, so both paths deliver a
        // GetShareReturn.
        GetShareReturn data = new Gson().fromJson(result.toString(), new ApiReqModel$47$2(this).getType());
        this.val$callBack.cache(data);
    }

    @Override
    public void success(Object result) {
        GetShareReturn data = new Gson().fromJson(result.toString(), new ApiReqModel$47$1(this).getType());
        this.val$callBack.success(data);
    }
}
