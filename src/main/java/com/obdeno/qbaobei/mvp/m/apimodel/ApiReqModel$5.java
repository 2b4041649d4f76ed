/*
 * Parses a successful response as a JSON array into a List of GetAllRegionsReturn with Gson and
 * passes the list to the UI callback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllRegionsReturn;

import java.util.List;

final class ApiReqModel$5 extends CallbackAdapter {
    final UiCallback val$callBack;

    ApiReqModel$5( UiCallback adapterCallBack, UiCallback callBack) {
        super(adapterCallBack);
        this.val$callBack = callBack;
    }

    @Override
    public void success(Object result) {
        // A TypeToken is needed because List.class alone would drop the element type.
        List<GetAllRegionsReturn> data = new Gson().fromJson(result.toString(), new ApiReqModel$5$1(this).getType());
        this.val$callBack.success(data);
    }
}
