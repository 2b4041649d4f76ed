/*
 * Decodes a successful response into an UploadAvatarReturn with Gson and forwards it to the UI
 * callback, while the adapter callback goes to the base class.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadAvatarReturn;

final class ApiReqModel$42 extends CallbackAdapter {
    final UiCallback val$callBack;

    ApiReqModel$42( UiCallback adapterCallBack, UiCallback callBack) {
        super(adapterCallBack);
        this.val$callBack = callBack;
    }

    @Override
    public void success(Object result) {
        // Parsing runs before the callback, so if Gson throws, success is never forwarded.
        UploadAvatarReturn data = new Gson().fromJson(result.toString(), new ApiReqModel$42$1(this).getType());
        this.val$callBack.success(data);
    }
}
