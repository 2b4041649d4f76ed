/*
 * Captures the Void type for the Gson parse in ApiReqModel$36.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;

class ApiReqModel$36$1 extends TypeToken<Void> {
    final /* synthetic */ ApiReqModel$36 this$0;

    ApiReqModel$36$1(ApiReqModel$36 outer) {
        this.this$0 = outer;
    }
}
