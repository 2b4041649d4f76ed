/*
 * Captures GetInviteInfoReturn as a Gson type token for ApiReqModel$92 to parse success payloads
 * against.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteInfoReturn;

class ApiReqModel$92$1 extends TypeToken<GetInviteInfoReturn> {
    final ApiReqModel$92 this$0;

    ApiReqModel$92$1(ApiReqModel$92 this$0) {
        this.this$0 = this$0;
    }
}
