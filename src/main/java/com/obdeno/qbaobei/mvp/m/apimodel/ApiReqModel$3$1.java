/*
 * Provides the CheckVersionReturn type that ApiReqModel$3 passes to Gson when parsing a success
 * payload.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.CheckVersionReturn;

class ApiReqModel$3$1 extends TypeToken<CheckVersionReturn> {
    final /* synthetic */ ApiReqModel$3 this$0;

    ApiReqModel$3$1(ApiReqModel$3 outer) {
        this.this$0 = outer;
    }
}
