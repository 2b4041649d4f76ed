/*
 * Parses a successful response into AddShareReturn, the same result class ApiReqModel$44 produces,
 * and forwards it to the UI callback held in val$callBack.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareReturn;

final class ApiReqModel$45 extends CallbackAdapter {
    final UiCallback val$callBack;

    ApiReqModel$45( UiCallback adapterCallBack, UiCallback callBack) {
        super(adapterCallBack);
        this.val$callBack = callBack;
    }

    @Override
    public void success(Object result) {
        // The token comes from ApiReqModel$45$1, so the parsed type matches the declared local.
        AddShareReturn data = new Gson().fromJson(result.toString(), new ApiReqModel$45$1(this).getType());
        this.val$callBack.success(data);
    }
}
