/*
 * Gson type token for AddShareReturn used by ApiReqModel$45, the same target type as the token
 * built for ApiReqModel$44.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareReturn;

class ApiReqModel$45$1 extends TypeToken<AddShareReturn> {
    final ApiReqModel$45 this$0;

    ApiReqModel$45$1(ApiReqModel$45 outer) {
        this.this$0 = outer;
    }
}
