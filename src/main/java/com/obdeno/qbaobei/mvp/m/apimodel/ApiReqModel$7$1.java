/*
 * Type token for List<GetCityListReturn>; the subclass keeps the element type, so Gson fills the
 * list with beans rather than generic maps.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetCityListReturn;

import java.util.List;

class ApiReqModel$7$1 extends TypeToken<List<GetCityListReturn>> {
    final ApiReqModel$7 this$0;
    
    ApiReqModel$7$1(final ApiReqModel$7 this$0) {
        this.this$0 = this$0;
    }
}
