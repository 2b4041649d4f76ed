/*
 * Parameter holder for the Home/Index/setTop service. It carries one babyid NameHolder, which is
 * null until setBabyid is called.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class SetTopParam implements APIParam {
    private NameHolder babyid;

    @Override
    public String getApiService() {
        return "Home/Index/setTop";
    }

    public NameHolder getBabyid() {
        return babyid;
    }

    public void setBabyid(NameHolder babyid) {
        this.babyid = babyid;
    }
}
