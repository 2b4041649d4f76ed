/*
 * Turns a successful response holding a JSON array into a List of GetCityListReturn and passes
 * that list to callBack.success.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetCityListReturn;

import java.util.List;

final class ApiReqModel$7 extends CallbackAdapter {
    final UiCallback callBack;
    
    ApiReqModel$7(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void success(final Object data) {
        // The cast is to raw List, so the element type comes from the token and not the cast. An
        // empty array gives an empty list.
        final List<GetCityListReturn> cityListReturn = (List)new Gson().fromJson(data.toString(), new ApiReqModel$7$1(this).getType());
        this.callBack.success(cityListReturn);
    }
}
