/*
 * Type token for Void, which ApiReqModel$64 passes to Gson when parsing a response.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;

class ApiReqModel$64$1 extends TypeToken<Void>
{
    final ApiReqModel$64 this$0;
    
    ApiReqModel$64$1(final ApiReqModel$64 this$0) {
        this.this$0 = this$0;
    }
}
