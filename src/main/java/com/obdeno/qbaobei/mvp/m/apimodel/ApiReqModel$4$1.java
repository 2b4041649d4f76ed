/*
 * Type token for Void, built by ApiReqModel$4 to tell Gson the target type.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;

class ApiReqModel$4$1 extends TypeToken<Void> {
    final ApiReqModel$4 this$0;

    ApiReqModel$4$1(ApiReqModel$4 outer) {
        this.this$0 = outer;
    }
}
