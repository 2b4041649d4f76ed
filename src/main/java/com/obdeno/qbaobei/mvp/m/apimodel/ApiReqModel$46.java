/*
 * Converts the JSON text of a successful response into an AddMultiShareReturn using Gson, then
 * hands that object to the UI callback's success method.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddMultiShareReturn;

final class ApiReqModel$46 extends CallbackAdapter {
    /**
     * Receives parsed results, while the adapter callback goes to CallbackAdapter.
     */
    final UiCallback val$callBack;

    ApiReqModel$46( UiCallback adapterCallBack, UiCallback callBack) {
        super(adapterCallBack);
        this.val$callBack = callBack;
    }

    @Override
    public void success(Object result) {
        AddMultiShareReturn data = new Gson().fromJson(result.toString(), new ApiReqModel$46$1(this).getType());
        this.val$callBack.success(data);
    }
}
