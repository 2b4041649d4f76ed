/*
 * Supplies the FriendlyRecommendReturn type that ApiReqModel$33 uses for fresh success payloads.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.FriendlyRecommendReturn;

class ApiReqModel$33$1 extends TypeToken<FriendlyRecommendReturn> {
    final /* synthetic */ ApiReqModel$33 this$0;

    ApiReqModel$33$1(ApiReqModel$33 outer) {
        this.this$0 = outer;
    }
}
