/*
 * Captures InviteFriendReturn as a Gson type token so ApiReqModel$93 can parse into that class.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.InviteFriendReturn;

class ApiReqModel$93$1 extends TypeToken<InviteFriendReturn> {
    final ApiReqModel$93 this$0;

    ApiReqModel$93$1(ApiReqModel$93 this$0) {
        this.this$0 = this$0;
    }
}
