/*
 * Parses a raw success payload into a GetInviteUrlReturn and hands it to the UI callback stored at
 * construction.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteUrlReturn;

final class ApiReqModel$94 extends CallbackAdapter {
    final UiCallback callBack;

    ApiReqModel$94(UiCallback superCallback, UiCallback uiCallback) {
        super(superCallback);
        this.callBack = uiCallback;
    }

    @Override
    public void success(Object obj) {
        // The payload is read through toString(), so obj must render as JSON text.
        this.callBack.success((GetInviteUrlReturn) new Gson().fromJson(obj.toString(), new ApiReqModel$94$1(this).getType()));
    }
}
