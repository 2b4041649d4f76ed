/*
 * Decodes a successful response into a ShareGetTagIdReturn with Gson and forwards it to the UI
 * callback; the adapter callback is handed to CallbackAdapter.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetTagIdReturn;

final class ApiReqModel$52 extends CallbackAdapter {
    final UiCallback val$callBack;

    ApiReqModel$52( UiCallback adapterCallBack, UiCallback callBack) {
        super(adapterCallBack);
        this.val$callBack = callBack;
    }

    @Override
    public void success(Object result) {
        // Gson reads the JSON text produced by result's toString.
        ShareGetTagIdReturn data = new Gson().fromJson(result.toString(), new ApiReqModel$52$1(this).getType());
        this.val$callBack.success(data);
    }
}
