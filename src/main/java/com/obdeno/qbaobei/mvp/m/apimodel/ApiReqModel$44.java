/*
 * On success, reads the response text into an AddShareReturn with Gson and passes that object to
 * the UI callback; other callback events are left to CallbackAdapter.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareReturn;

final class ApiReqModel$44 extends CallbackAdapter {
    final UiCallback val$callBack;

    ApiReqModel$44( UiCallback adapterCallBack, UiCallback callBack) {
        super(adapterCallBack);
        this.val$callBack = callBack;
    }

    @Override
    public void success(Object result) {
        // getType supplies AddShareReturn as the class Gson instantiates.
        AddShareReturn data = new Gson().fromJson(result.toString(), new ApiReqModel$44$1(this).getType());
        this.val$callBack.success(data);
    }
}
