/*
 * Turns a successful response into a ShareAddTagReturn using Gson and the ApiReqModel$50$1 token,
 * then forwards it to the UI callback stored at construction.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareAddTagReturn;

final class ApiReqModel$50 extends CallbackAdapter {
    final UiCallback val$callBack;

    ApiReqModel$50( UiCallback adapterCallBack, UiCallback callBack) {
        super(adapterCallBack);
        this.val$callBack = callBack;
    }

    @Override
    public void success(Object result) {
        // No callback runs if Gson throws here.
        ShareAddTagReturn data = new Gson().fromJson(result.toString(), new ApiReqModel$50$1(this).getType());
        this.val$callBack.success(data);
    }
}
