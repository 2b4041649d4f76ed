/*
 * Type token for GetShareReturn used by ApiReqModel$47 when parsing a success response; its twin
 * ApiReqModel$47$2 serves the cache path.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareReturn;

class ApiReqModel$47$1 extends TypeToken<GetShareReturn> {
    final ApiReqModel$47 this$0;

    ApiReqModel$47$1(ApiReqModel$47 outer) {
        this.this$0 = outer;
    }
}
