/*
 * Gson type token for GetNoticeListReturn; this$0 holds the ApiReqModel$55 instance that creates
 * it.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListReturn;

class ApiReqModel$55$1 extends TypeToken<GetNoticeListReturn> {
    final ApiReqModel$55 this$0;

    ApiReqModel$55$1(ApiReqModel$55 outer) {
        this.this$0 = outer;
    }
}
