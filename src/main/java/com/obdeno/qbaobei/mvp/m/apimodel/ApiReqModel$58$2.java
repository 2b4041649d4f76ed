/*
 * Second GetFamilyFeedReturn token, used by ApiReqModel$58.cache so cached and returned payloads
 * decode to one type.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFeedReturn;

class ApiReqModel$58$2 extends TypeToken<GetFamilyFeedReturn> {
    final ApiReqModel$58 this$0;

    ApiReqModel$58$2(final ApiReqModel$58 this$0) {
        this.this$0 = this$0;
    }
}
