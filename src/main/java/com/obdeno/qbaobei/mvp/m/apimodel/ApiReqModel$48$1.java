/*
 * Void type token for Gson, created by ApiReqModel$48 on each success.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;

class ApiReqModel$48$1 extends TypeToken<Void> {
    final ApiReqModel$48 this$0;

    ApiReqModel$48$1(ApiReqModel$48 outer) {
        this.this$0 = outer;
    }
}
