/*
 * Names the Center/Baby/delShare service and carries one shareid NameHolder. The setter stores the
 * reference unchanged, and the field stays null until it is set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class DelShareParam implements APIParam {
    private com.obdeno.qbaobei.download.info.NameHolder shareid;
    @Override
    public String getApiService() {
        return "Center/Baby/delShare";
    }

    public com.obdeno.qbaobei.download.info.NameHolder getShareid() {
        return this.shareid;
    }

    public void setShareid(com.obdeno.qbaobei.download.info.NameHolder nameHolder) {
        this.shareid = nameHolder;
    }
}
