/*
 * Captures List<ShareGetHotTagsReturn> for Gson; keeping the element type lets each array entry
 * become a ShareGetHotTagsReturn rather than a map.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetHotTagsReturn;

import java.util.List;

class ApiReqModel$51$1 extends TypeToken<List<ShareGetHotTagsReturn>> {
    final ApiReqModel$51 this$0;

    ApiReqModel$51$1(ApiReqModel$51 outer) {
        this.this$0 = outer;
    }
}
