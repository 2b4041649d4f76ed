/*
 * Type token naming ShareGetTagIdReturn as Gson's target, created by ApiReqModel$52 when it parses
 * a success response.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetTagIdReturn;

class ApiReqModel$52$1 extends TypeToken<ShareGetTagIdReturn> {
    final ApiReqModel$52 this$0;

    ApiReqModel$52$1(ApiReqModel$52 outer) {
        this.this$0 = outer;
    }
}
