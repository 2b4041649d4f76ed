/*
 * Gson type token naming RemindParentsReturn, so ApiReqModel$60 can decode response text into that
 * bean.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.RemindParentsReturn;

class ApiReqModel$60$1 extends TypeToken<RemindParentsReturn>
{
    final ApiReqModel$60 this$0;
    
    ApiReqModel$60$1(final ApiReqModel$60 this$0) {
        this.this$0 = this$0;
    }
}
