/*
 * Gson type token naming ModifyMobileReturn, so ApiReqModel$69 can decode response text into that
 * bean.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyMobileReturn;

class ApiReqModel$69$1 extends TypeToken<ModifyMobileReturn>
{
    final ApiReqModel$69 this$0;
    
    ApiReqModel$69$1(final ApiReqModel$69 this$0) {
        this.this$0 = this$0;
    }
}
