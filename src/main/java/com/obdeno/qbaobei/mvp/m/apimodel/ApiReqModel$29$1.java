/*
 * Keeps the full List<GetHotTagsReturn> type, element type included, which a plain List class
 * literal would lose, for the Gson parse in ApiReqModel$29.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHotTagsReturn;

import java.util.List;

class ApiReqModel$29$1 extends TypeToken<List<GetHotTagsReturn>> {
    final /* synthetic */ ApiReqModel$29 this$0;

    ApiReqModel$29$1(ApiReqModel$29 outer) {
        this.this$0 = outer;
    }
}
