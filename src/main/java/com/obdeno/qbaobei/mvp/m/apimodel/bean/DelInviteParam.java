/*
 * Names the Family/Index/delInvite service and holds a single fuid NameHolder. The value is stored
 * by reference and stays null until setFuid is called.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

// 删除邀请记录
public class DelInviteParam implements APIParam {
    private com.obdeno.qbaobei.download.info.NameHolder fuid;
    @Override
    public String getApiService() {
        return "Family/Index/delInvite";
    }

    public com.obdeno.qbaobei.download.info.NameHolder getFuid() {
        return this.fuid;
    }

    public void setFuid(com.obdeno.qbaobei.download.info.NameHolder nameHolder) {
        this.fuid = nameHolder;
    }
}
