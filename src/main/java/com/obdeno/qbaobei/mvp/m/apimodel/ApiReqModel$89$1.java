/*
 * Captures GetMobileInfoReturn as a Gson type token for ApiReqModel$89, which reads the token's
 * getType() on each call.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMobileInfoReturn;

class ApiReqModel$89$1 extends TypeToken<GetMobileInfoReturn> {
    final ApiReqModel$89 this$0;

    ApiReqModel$89$1(ApiReqModel$89 this$0) {
        this.this$0 = this$0;
    }
}
