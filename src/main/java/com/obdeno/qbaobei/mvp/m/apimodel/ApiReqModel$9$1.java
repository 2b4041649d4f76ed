/*
 * Captures the generic type List<GeocodingReturn>, which a plain Class object cannot express, so
 * Gson builds list elements of that class.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GeocodingReturn;

import java.util.List;

class ApiReqModel$9$1 extends TypeToken<List<GeocodingReturn>> {
    final ApiReqModel$9 this$0;

    ApiReqModel$9$1(ApiReqModel$9 this$0) {
        this.this$0 = this$0;
    }
}
