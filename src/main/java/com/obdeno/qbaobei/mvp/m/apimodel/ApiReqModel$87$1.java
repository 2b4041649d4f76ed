/*
 * Captures AddBabyReturn as a Gson type token so ApiReqModel$87 can parse its JSON into that
 * class.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddBabyReturn;

class ApiReqModel$87$1 extends TypeToken<AddBabyReturn> {
    final ApiReqModel$87 this$0;

    ApiReqModel$87$1(ApiReqModel$87 this$0) {
        this.this$0 = this$0;
    }
}
