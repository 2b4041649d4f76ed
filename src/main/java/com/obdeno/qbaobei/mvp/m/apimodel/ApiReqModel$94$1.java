/*
 * Captures GetInviteUrlReturn as a Gson type token used by ApiReqModel$94 when parsing success
 * payloads.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteUrlReturn;

class ApiReqModel$94$1 extends TypeToken<GetInviteUrlReturn> {
    final ApiReqModel$94 this$0;

    ApiReqModel$94$1(ApiReqModel$94 this$0) {
        this.this$0 = this$0;
    }
}
