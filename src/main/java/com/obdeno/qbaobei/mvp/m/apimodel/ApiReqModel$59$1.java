/*
 * Type token for GetBabyFeedReturn, used by ApiReqModel$59.success to turn response text into that
 * bean.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;

class ApiReqModel$59$1 extends TypeToken<GetBabyFeedReturn> {
    final ApiReqModel$59 this$0;
    
    ApiReqModel$59$1(final ApiReqModel$59 this$0) {
        this.this$0 = this$0;
    }
}
