/*
 * Supplies the UploadCoverReturn type that ApiReqModel$27 uses when parsing cached payloads.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverReturn;

class ApiReqModel$27$2 extends TypeToken<UploadCoverReturn> {
    final /* synthetic */ ApiReqModel$27 this$0;

    ApiReqModel$27$2(ApiReqModel$27 outer) {
        this.this$0 = outer;
    }
}
