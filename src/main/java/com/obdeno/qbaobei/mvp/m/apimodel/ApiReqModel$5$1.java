/*
 * Type token for List<GetAllRegionsReturn>; the subclass keeps the element type, so Gson builds
 * GetAllRegionsReturn items rather than maps.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllRegionsReturn;

import java.util.List;

class ApiReqModel$5$1 extends TypeToken<List<GetAllRegionsReturn>> {
    final ApiReqModel$5 this$0;

    ApiReqModel$5$1(ApiReqModel$5 outer) {
        this.this$0 = outer;
    }
}
