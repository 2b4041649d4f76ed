/*
 * Gson type token naming GetRemindListReturn, so ApiReqModel$56 can parse response text straight
 * into that bean.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRemindListReturn;

class ApiReqModel$56$1 extends TypeToken<GetRemindListReturn>
{
    final ApiReqModel$56 this$0;
    
    ApiReqModel$56$1(final ApiReqModel$56 this$0) {
        this.this$0 = this$0;
    }
}
