/*
 * Captures Void as a Gson type token for ApiReqModel$41's parsing step.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;

class ApiReqModel$41$1 extends TypeToken<Void> {
    final ApiReqModel$41 this$0;

    ApiReqModel$41$1(ApiReqModel$41 outer) {
        this.this$0 = outer;
    }
}
