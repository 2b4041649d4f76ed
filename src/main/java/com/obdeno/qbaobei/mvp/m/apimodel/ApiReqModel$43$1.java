/*
 * Type token capturing UploadUserCoverReturn, passed by ApiReqModel$43 to Gson so the response
 * JSON is built into that class.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadUserCoverReturn;

class ApiReqModel$43$1 extends TypeToken<UploadUserCoverReturn> {
    final ApiReqModel$43 this$0;

    ApiReqModel$43$1(ApiReqModel$43 outer) {
        this.this$0 = outer;
    }
}
