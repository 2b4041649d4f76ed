/*
 * Parses a successful response as a list of ShareGetHotTagsReturn via Gson and the
 * ApiReqModel$51$1 token, then passes the list to the UI callback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetHotTagsReturn;

import java.util.List;

final class ApiReqModel$51 extends CallbackAdapter {
    final UiCallback val$callBack;

    ApiReqModel$51( UiCallback adapterCallBack, UiCallback callBack) {
        super(adapterCallBack);
        this.val$callBack = callBack;
    }

    @Override
    public void success(Object result) {
        // An empty JSON array yields an empty list, which is still forwarded.
        List<ShareGetHotTagsReturn> data = new Gson().fromJson(result.toString(), new ApiReqModel$51$1(this).getType());
        this.val$callBack.success(data);
    }
}
