/*
 * Parses a successful response into a ModifyMobileReturn with Gson and hands it to the stored UI
 * callback; the first constructor argument goes to CallbackAdapter.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyMobileReturn;

final class ApiReqModel$69 extends CallbackAdapter {
    final UiCallback callBack;
    
    ApiReqModel$69(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void success(final Object data) {
        // A null payload throws at toString before Gson runs.
        final ModifyMobileReturn mmr = (ModifyMobileReturn)new Gson().fromJson(data.toString(), new ApiReqModel$69$1(this).getType());
        this.callBack.success(mmr);
    }
}
