/*
 * Captures List<SendAddressListReturn> for Gson, letting ApiReqModel$90 parse a JSON array into
 * typed elements rather than generic maps.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendAddressListReturn;

import java.util.List;

class ApiReqModel$90$1 extends TypeToken<List<SendAddressListReturn>> {
    final ApiReqModel$90 this$0;

    ApiReqModel$90$1(ApiReqModel$90 this$0) {
        this.this$0 = this$0;
    }
}
