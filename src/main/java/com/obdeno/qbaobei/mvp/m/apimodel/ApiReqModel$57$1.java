/*
 * Type token for Void, which ApiReqModel$57 passes to Gson when parsing a response.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;

class ApiReqModel$57$1 extends TypeToken<Void>
{
    final ApiReqModel$57 this$0;
    
    ApiReqModel$57$1(final ApiReqModel$57 this$0) {
        this.this$0 = this$0;
    }
}
