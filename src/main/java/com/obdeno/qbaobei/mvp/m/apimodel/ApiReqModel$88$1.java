/*
 * Supplies the Void type that ApiReqModel$88 parses success payloads against.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;

class ApiReqModel$88$1 extends TypeToken<Void> {
    final ApiReqModel$88 this$0;

    ApiReqModel$88$1(ApiReqModel$88 this$0) {
        this.this$0 = this$0;
    }
}
