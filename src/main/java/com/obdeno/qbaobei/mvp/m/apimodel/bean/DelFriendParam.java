/*
 * Names the Center/Friend/delFriend service and carries one fid NameHolder. The setter stores the
 * reference unchanged, and the field stays null until it is set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class DelFriendParam implements APIParam {
    private com.obdeno.qbaobei.download.info.NameHolder fid;
    @Override
    public String getApiService() {
        return "Center/Friend/delFriend";
    }

    public com.obdeno.qbaobei.download.info.NameHolder getFid() {
        return this.fid;
    }

    public void setFid(com.obdeno.qbaobei.download.info.NameHolder nameHolder) {
        this.fid = nameHolder;
    }
}
