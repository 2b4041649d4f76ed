/*
 * Type token naming AddPraiseReturn, which ApiReqModel$63 uses to decode response text into that
 * bean.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;

class ApiReqModel$63$1 extends TypeToken<AddPraiseReturn>
{
    final ApiReqModel$63 this$0;
    
    ApiReqModel$63$1(final ApiReqModel$63 this$0) {
        this.this$0 = this$0;
    }
}
