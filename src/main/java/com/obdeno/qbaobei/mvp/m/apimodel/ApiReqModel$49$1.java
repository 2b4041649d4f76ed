/*
 * Captures ShareUploadPhotoReturn as Gson's target type; ApiReqModel$49 creates it when the upload
 * succeeds.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareUploadPhotoReturn;

class ApiReqModel$49$1 extends TypeToken<ShareUploadPhotoReturn> {
    final ApiReqModel$49 this$0;

    ApiReqModel$49$1(ApiReqModel$49 outer) {
        this.this$0 = outer;
    }
}
