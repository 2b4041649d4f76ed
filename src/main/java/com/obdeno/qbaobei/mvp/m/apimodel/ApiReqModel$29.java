/*
 * Parses a raw success payload as a JSON array into a List of GetHotTagsReturn and hands it to the
 * captured UiCallback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

import java.util.List;

final class ApiReqModel$29 extends CallbackAdapter {
    final /* synthetic */ UiCallback val$callBack;

    ApiReqModel$29(UiCallback parentCallBack, UiCallback uiCallback) {
        super(parentCallBack);
        this.val$callBack = uiCallback;
    }

    @Override
    public void success(Object object) {
        // The List cast is unchecked, so the element type comes from the token and not from the
        // cast.
        this.val$callBack.success((List) new Gson().fromJson(object.toString(), new ApiReqModel$29$1(this).getType()));
    }
}
