/*
 * Anonymous TypeToken subclass that records UploadAvatarReturn, so getType gives Gson the exact
 * class to build; created by ApiReqModel$42.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadAvatarReturn;

class ApiReqModel$42$1 extends TypeToken<UploadAvatarReturn> {
    final ApiReqModel$42 this$0;

    ApiReqModel$42$1(ApiReqModel$42 outer) {
        this.this$0 = outer;
    }
}
