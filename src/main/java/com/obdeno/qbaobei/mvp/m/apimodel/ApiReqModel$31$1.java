/*
 * Supplies the GetUserInfoReturn type that ApiReqModel$31 uses for fresh success payloads.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoReturn;

class ApiReqModel$31$1 extends TypeToken<GetUserInfoReturn> {
    final /* synthetic */ ApiReqModel$31 this$0;

    ApiReqModel$31$1(ApiReqModel$31 outer) {
        this.this$0 = outer;
    }
}
