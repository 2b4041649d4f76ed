/*
 * On success, parses the response text into a GetNoticeNumReturn via Gson and the ApiReqModel$53$1
 * token, and passes it to the stored UI callback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeNumReturn;

final class ApiReqModel$53 extends CallbackAdapter {
    /**
     * Receives parsed values and is separate from the callback given to super.
     */
    final UiCallback val$callBack;

    ApiReqModel$53( UiCallback adapterCallBack, UiCallback callBack) {
        super(adapterCallBack);
        this.val$callBack = callBack;
    }

    @Override
    public void success(Object result) {
        GetNoticeNumReturn data = new Gson().fromJson(result.toString(), new ApiReqModel$53$1(this).getType());
        this.val$callBack.success(data);
    }
}
