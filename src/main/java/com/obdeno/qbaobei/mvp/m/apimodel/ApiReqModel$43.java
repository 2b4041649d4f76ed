/*
 * Maps a successful response to an UploadUserCoverReturn through Gson and the ApiReqModel$43$1
 * token, then delivers it through the stored UI callback's success method.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadUserCoverReturn;

final class ApiReqModel$43 extends CallbackAdapter {
    /**
     * Target for parsed results; the constructor's first callback is handed to CallbackAdapter
     * instead.
     */
    final UiCallback val$callBack;

    ApiReqModel$43( UiCallback adapterCallBack, UiCallback callBack) {
        super(adapterCallBack);
        this.val$callBack = callBack;
    }

    @Override
    public void success(Object result) {
        UploadUserCoverReturn data = new Gson().fromJson(result.toString(), new ApiReqModel$43$1(this).getType());
        this.val$callBack.success(data);
    }
}
