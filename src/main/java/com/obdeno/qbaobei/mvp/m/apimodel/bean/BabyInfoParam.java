/*
 * Request for Center/Baby/getBabyinfo naming one baby through a UrlHolder field, not the
 * NameHolder type the other params use.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class BabyInfoParam implements APIParam {
    /**
     * The field is named babyid while its accessors say BabyId, so code that reads fields by name
     * sees babyid.
     */
    private UrlHolder babyid;

    @Override
    public String getApiService() {

        return "Center/Baby/getBabyinfo";
    }

    public UrlHolder getBabyId() {
        return babyid;
    }

    public void setBabyId(UrlHolder babyId) {
        this.babyid = babyId;
    }
}
