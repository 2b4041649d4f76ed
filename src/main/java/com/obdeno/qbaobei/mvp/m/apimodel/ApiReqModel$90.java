/*
 * Parses a success payload into a SendAddressListReturn list for the UI callback, swallowing
 * failures.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

import java.util.List;

final class ApiReqModel$90 extends CallbackAdapter {
    final UiCallback callBack;

    ApiReqModel$90(UiCallback superCallback, UiCallback uiCallback) {
        super(superCallback);
        this.callBack = uiCallback;
    }

    @Override
    public void success(Object obj) {
        // Exceptions from a null obj, bad JSON or callBack.success itself are only printed, so the
        // caller never sees them.
        try {
            this.callBack.success((List) new Gson().fromJson(obj.toString(), new ApiReqModel$90$1(this).getType()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
