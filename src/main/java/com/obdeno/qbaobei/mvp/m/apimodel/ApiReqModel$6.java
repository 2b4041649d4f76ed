/*
 * Turns a successful response holding a JSON array into a List of GetProvinceListReturn and passes
 * that list to the stored UI callback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetProvinceListReturn;

import java.util.List;

final class ApiReqModel$6 extends CallbackAdapter
{
    final UiCallback callBack;
    
    ApiReqModel$6(final UiCallback callback, final UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }
    
    @Override
    public void success(final Object data) {
       // A two-object array yields a two-element list of beans, and an empty array yields an empty
       // list.
       List<GetProvinceListReturn> listReturn = new Gson().fromJson(data.toString(), new ApiReqModel$6$1(this).getType());
       this.callBack.success(listReturn);
    }
}
