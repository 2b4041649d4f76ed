/*
 * Captures AddMultiShareReturn for Gson; ApiReqModel$46 creates one on each success call to get
 * the target type.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddMultiShareReturn;

class ApiReqModel$46$1 extends TypeToken<AddMultiShareReturn> {
    final ApiReqModel$46 this$0;

    ApiReqModel$46$1(ApiReqModel$46 outer) {
        this.this$0 = outer;
    }
}
