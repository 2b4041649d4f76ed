/*
 * Parses cached and fresh payloads as GetHappinessListReturn JSON and routes each one to the
 * matching cache or success method of the captured UiCallback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListReturn;

final class ApiReqModel$34 extends CallbackAdapter {
    final /* synthetic */ UiCallback val$callBack;

    ApiReqModel$34(UiCallback parentCallBack, UiCallback uiCallback) {
        super(parentCallBack);
        this.val$callBack = uiCallback;
    }

    @Override
    public void cache(Object object) {
        // Cached data goes to val$callBack.cache rather than success, so the receiver can tell
        // stored data from a fresh result.
        this.val$callBack.cache((GetHappinessListReturn) new Gson().fromJson(object.toString(), new ApiReqModel$34$2(this).getType()));
    }

    @Override
    public void success(Object object) {
        this.val$callBack.success((GetHappinessListReturn) new Gson().fromJson(object.toString(), new ApiReqModel$34$1(this).getType()));
    }
}
