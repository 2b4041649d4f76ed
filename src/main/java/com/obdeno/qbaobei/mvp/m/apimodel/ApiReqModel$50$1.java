/*
 * Gson type token for ShareAddTagReturn, built by ApiReqModel$50 to parse its success response.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareAddTagReturn;

class ApiReqModel$50$1 extends TypeToken<ShareAddTagReturn> {
    final ApiReqModel$50 this$0;

    ApiReqModel$50$1(ApiReqModel$50 outer) {
        this.this$0 = outer;
    }
}
