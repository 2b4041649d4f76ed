/*
 * Type token for SetPwdReturn, which ApiReqModel$68 hands to Gson to decode response text.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetPwdReturn;

class ApiReqModel$68$1 extends TypeToken
<SetPwdReturn>
{
    final ApiReqModel$68 this$0;
    
    ApiReqModel$68$1(final ApiReqModel$68 this$0) {
        this.this$0 = this$0;
    }
}
