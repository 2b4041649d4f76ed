/*
 * Gson type token for Void; this$0 keeps the ApiReqModel$40 that creates it.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;

class ApiReqModel$40$1 extends TypeToken<Void> {
    final ApiReqModel$40 this$0;

    ApiReqModel$40$1(ApiReqModel$40 outer) {
        this.this$0 = outer;
    }
}
