/*
 * Type token for GetHxInfoReturn, which ApiReqModel$66 hands to Gson to decode response text.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHxInfoReturn;

class ApiReqModel$66$1 extends TypeToken<GetHxInfoReturn>
{
    final ApiReqModel$66 this$0;
    
    ApiReqModel$66$1(final ApiReqModel$66 this$0) {
        this.this$0 = this$0;
    }
}
