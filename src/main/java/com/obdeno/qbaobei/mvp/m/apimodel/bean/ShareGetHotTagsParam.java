/*
 * Parameter object with no fields; it only names the Center/Share/getHotTags service.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class ShareGetHotTagsParam implements APIParam {

    @Override
    public String getApiService() {
        return "Center/Share/getHotTags";
    }

}
