/*
 * Records AddShareReturn as the Gson target type for ApiReqModel$44; this$0 keeps the callback
 * that created the token.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareReturn;

class ApiReqModel$44$1 extends TypeToken<AddShareReturn> {
    final ApiReqModel$44 this$0;

    ApiReqModel$44$1(ApiReqModel$44 outer) {
        this.this$0 = outer;
    }
}
