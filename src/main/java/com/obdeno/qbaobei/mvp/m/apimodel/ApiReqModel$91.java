/*
 * Converts a raw success payload into a GetSmallestBabyNameReturn and forwards it to the UI
 * callback, catching any failure.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetSmallestBabyNameReturn;

final class ApiReqModel$91 extends CallbackAdapter {
    final UiCallback callBack;

    ApiReqModel$91(UiCallback superCallback, UiCallback uiCallback) {
        super(superCallback);
        this.callBack = uiCallback;
    }

    @Override
    public void success(Object obj) {
        try {
            // If obj is null or its text is not valid JSON, the exception is printed and callBack
            // receives no call at all.
            this.callBack.success((GetSmallestBabyNameReturn) new Gson().fromJson(obj.toString(), new ApiReqModel$91$1(this).getType()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
