/*
 * Captures the generic type UploadPhotoReturn so ApiReqModel$26 can pass a full Type to Gson.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadPhotoReturn;

class ApiReqModel$26$1 extends TypeToken<UploadPhotoReturn> {
    final /* synthetic */ ApiReqModel$26 this$0;

    ApiReqModel$26$1(ApiReqModel$26 outer) {
        this.this$0 = outer;
    }
}
