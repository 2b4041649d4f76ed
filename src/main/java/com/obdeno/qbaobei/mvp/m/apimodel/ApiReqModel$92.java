/*
 * Parses a raw success payload into a GetInviteInfoReturn and delivers it through the UI callback
 * supplied at construction.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteInfoReturn;

final class ApiReqModel$92 extends CallbackAdapter {
    final UiCallback callBack;

    ApiReqModel$92(UiCallback superCallback, UiCallback uiCallback) {
        super(superCallback);
        this.callBack = uiCallback;
    }

    @Override
    public void success(Object obj) {
        // A JSON null parses to null, which passes the cast and reaches callBack unchanged.
        this.callBack.success((GetInviteInfoReturn) new Gson().fromJson(obj.toString(), new ApiReqModel$92$1(this).getType()));
    }
}
