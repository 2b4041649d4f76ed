/*
 * Names the Common/Favorite/remove service and carries two NameHolder values, itemid and type.
 * Both are plain reference fields with no checks, so a call that needs both must set each one.
 * Either value left unset stays null.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class FavoriteRemoveParam implements APIParam {
    private com.obdeno.qbaobei.download.info.NameHolder itemid;
    private com.obdeno.qbaobei.download.info.NameHolder type;
    @Override
    public String getApiService() {
        return "Common/Favorite/remove";
    }

    public com.obdeno.qbaobei.download.info.NameHolder getItemid() {
        return this.itemid;
    }

    public com.obdeno.qbaobei.download.info.NameHolder getType() {
        return this.type;
    }

    public void setItemid(com.obdeno.qbaobei.download.info.NameHolder nameHolder) {
        this.itemid = nameHolder;
    }

    public void setType(com.obdeno.qbaobei.download.info.NameHolder nameHolder) {
        this.type = nameHolder;
    }
}
