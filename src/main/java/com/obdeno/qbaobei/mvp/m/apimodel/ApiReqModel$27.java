/*
 * Parses both fresh and cached payloads as UploadCoverReturn JSON and reports each one to the
 * captured UiCallback through its success method.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverReturn;

final class ApiReqModel$27 extends CallbackAdapter {
    final /* synthetic */ UiCallback val$callBack;

    ApiReqModel$27(UiCallback parentCallBack, UiCallback uiCallback) {
        super(parentCallBack);
        this.val$callBack = uiCallback;
    }

    @Override
    public void success(Object object) {
        this.val$callBack.success((UploadCoverReturn) new Gson().fromJson(object.toString(), new ApiReqModel$27$1(this).getType()));
    }

    @Override
    public void cache(Object object) {
        // A cached payload reaches val$callBack.success, the same entry point as a fresh result,
        // so the receiver sees no difference between the two.
        this.val$callBack.success((UploadCoverReturn) new Gson().fromJson(object.toString(), new ApiReqModel$27$2(this).getType()));
    }
}
