/*
 * Type token for PostReturn, which ApiReqModel$61 hands to Gson to decode response text.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostReturn;

class ApiReqModel$61$1 extends TypeToken<PostReturn>
{
    final ApiReqModel$61 this$0;
    
    ApiReqModel$61$1(final ApiReqModel$61 this$0) {
        this.this$0 = this$0;
    }
}
