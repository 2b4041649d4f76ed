/*
 * Request for Common/Favorite/babyPraise carrying a single babyid NameHolder, which is null until
 * setBabyid runs.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class BabyPraiseParam implements APIParam{
    private NameHolder babyid;
    @Override
    public String getApiService() {
        return "Common/Favorite/babyPraise";
    }

    public NameHolder getBabyid() {
        return babyid;
    }

    public void setBabyid(NameHolder babyid) {
        this.babyid = babyid;
    }
}
