/*
 * Captures the Void type for the Gson parse in ApiReqModel$37.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;

class ApiReqModel$37$1 extends TypeToken<Void> {
    final /* synthetic */ ApiReqModel$37 this$0;

    ApiReqModel$37$1(ApiReqModel$37 outer) {
        this.this$0 = outer;
    }
}
