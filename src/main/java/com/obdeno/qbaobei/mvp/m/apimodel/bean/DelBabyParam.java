/*
 * Names the Center/Baby/deleteBaby service and carries one babyid NameHolder. The setter stores
 * the reference unchanged, and the field stays null until it is set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class DelBabyParam implements APIParam {
    private com.obdeno.qbaobei.download.info.NameHolder babyid;
    @Override
    public String getApiService() {
        return "Center/Baby/deleteBaby";
    }

    public com.obdeno.qbaobei.download.info.NameHolder getBabyid() {
        return this.babyid;
    }

    public void setBabyid(com.obdeno.qbaobei.download.info.NameHolder nameHolder) {
        this.babyid = nameHolder;
    }
}
