/*
 * Records the AddTagReturn type for the Gson parse done in ApiReqModel$28.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddTagReturn;

class ApiReqModel$28$1 extends TypeToken<AddTagReturn> {
    final /* synthetic */ ApiReqModel$28 this$0;

    ApiReqModel$28$1(ApiReqModel$28 outer) {
        this.this$0 = outer;
    }
}
