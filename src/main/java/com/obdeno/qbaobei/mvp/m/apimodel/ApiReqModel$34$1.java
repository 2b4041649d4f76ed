/*
 * Supplies the GetHappinessListReturn type that ApiReqModel$34 uses for fresh success payloads.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListReturn;

class ApiReqModel$34$1 extends TypeToken<GetHappinessListReturn> {
    final /* synthetic */ ApiReqModel$34 this$0;

    ApiReqModel$34$1(ApiReqModel$34 outer) {
        this.this$0 = outer;
    }
}
