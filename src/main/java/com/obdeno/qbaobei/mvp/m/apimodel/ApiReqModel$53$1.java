/*
 * Records GetNoticeNumReturn for Gson so ApiReqModel$53 can parse its success response into that
 * class.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeNumReturn;

class ApiReqModel$53$1 extends TypeToken<GetNoticeNumReturn> {
    final ApiReqModel$53 this$0;

    ApiReqModel$53$1(ApiReqModel$53 outer) {
        this.this$0 = outer;
    }
}
