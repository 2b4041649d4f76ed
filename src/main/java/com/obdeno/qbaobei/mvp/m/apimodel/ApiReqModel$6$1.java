/*
 * Type token for List<GetProvinceListReturn>; the subclass keeps the element type, so Gson builds
 * beans rather than generic maps.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetProvinceListReturn;

import java.util.List;

class ApiReqModel$6$1 extends TypeToken<List<GetProvinceListReturn>> {
    final ApiReqModel$6 this$0;
    
    ApiReqModel$6$1(final ApiReqModel$6 this$0) {
        this.this$0 = this$0;
    }
}
