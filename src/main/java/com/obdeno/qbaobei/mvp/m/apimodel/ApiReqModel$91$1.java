/*
 * Captures GetSmallestBabyNameReturn as a Gson type token, and ApiReqModel$91 reads its getType()
 * on every success call.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetSmallestBabyNameReturn;

class ApiReqModel$91$1 extends TypeToken<GetSmallestBabyNameReturn> {
    final ApiReqModel$91 this$0;

    ApiReqModel$91$1(ApiReqModel$91 this$0) {
        this.this$0 = this$0;
    }
}
