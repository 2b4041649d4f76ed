/*
 * Type token for GetFamilyFeedReturn, used by ApiReqModel$58.success to decode response text into
 * that bean.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFeedReturn;

class ApiReqModel$58$1 extends TypeToken<GetFamilyFeedReturn> {
    final ApiReqModel$58 this$0;
    
    ApiReqModel$58$1(final ApiReqModel$58 this$0) {
        this.this$0 = this$0;
    }
}
