/*
 * Provides the GetTagIdReturn type used by ApiReqModel$30 for its Gson parse.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetTagIdReturn;

class ApiReqModel$30$1 extends TypeToken<GetTagIdReturn> {
    final /* synthetic */ ApiReqModel$30 this$0;

    ApiReqModel$30$1(ApiReqModel$30 outer) {
        this.this$0 = outer;
    }
}
