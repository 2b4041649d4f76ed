/*
 * Parses a success payload as a JSON array of GeocodingReturn and hands the resulting list to the
 * UI callback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

import java.util.List;

final class ApiReqModel$9 extends CallbackAdapter {
    final UiCallback callBack;

    ApiReqModel$9(UiCallback superCallback, UiCallback uiCallback) {
        super(superCallback);
        this.callBack = uiCallback;
    }

    @Override
    public void success(Object bean) {
        // The raw List cast is unchecked, and the element type comes from the token.
        this.callBack.success((List) new Gson().fromJson(bean.toString(), new ApiReqModel$9$1(this).getType()));
    }
}
