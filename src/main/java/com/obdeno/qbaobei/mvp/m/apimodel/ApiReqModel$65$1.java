/*
 * Type token for Void, which ApiReqModel$65 passes to Gson when parsing a response.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;

class ApiReqModel$65$1 extends TypeToken<Void>
{
    final ApiReqModel$65 this$0;
    
    ApiReqModel$65$1(final ApiReqModel$65 this$0) {
        this.this$0 = this$0;
    }
}
