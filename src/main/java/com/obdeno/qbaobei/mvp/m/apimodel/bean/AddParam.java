/*
 * Request for Common/Favorite/add naming an itemid and a type as NameHolder values, both null
 * until their setters run.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class AddParam implements APIParam {
    private NameHolder itemid;
    private NameHolder type;

    @Override
    public String getApiService() {
        return "Common/Favorite/add";
    }

    public NameHolder getItemid() {
        return itemid;
    }

    public NameHolder getType() {
        return type;
    }

    public void setItemid(NameHolder itemid) {
        this.itemid = itemid;
    }

    public void setType(NameHolder type) {
        this.type = type;
    }
}
