/*
 * Supplies the GetHappinessListReturn type that ApiReqModel$32 uses for fresh success payloads.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListReturn;

class ApiReqModel$32$1 extends TypeToken<GetHappinessListReturn> {
    final /* synthetic */ ApiReqModel$32 this$0;

    ApiReqModel$32$1(ApiReqModel$32 outer) {
        this.this$0 = outer;
    }
}
