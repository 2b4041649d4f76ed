/*
 * Supplies the GetAccountInfoReturn type that ApiReqModel$35 passes to Gson when parsing a success
 * payload.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAccountInfoReturn;

class ApiReqModel$35$1 extends TypeToken<GetAccountInfoReturn> {
    final /* synthetic */ ApiReqModel$35 this$0;

    ApiReqModel$35$1(ApiReqModel$35 outer) {
        this.this$0 = outer;
    }
}
