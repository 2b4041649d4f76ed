/*
 * Type token for LoginReturn, which ApiReqModel$70 hands to Gson to decode response text.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginReturn;

class ApiReqModel$70$1 extends TypeToken<LoginReturn>
{
    final ApiReqModel$70 this$0;
    
    ApiReqModel$70$1(final ApiReqModel$70 this$0) {
        this.this$0 = this$0;
    }
}
