/*
 * Request for the Family/Index/acceptInvite service, carrying four NameHolder values that callers
 * set through plain setters and read back through getters.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class AcceptInviteParam implements APIParam {
    /**
     * All four fields start null, so a getter returns null for any value whose setter was never
     * called.
     */
    private NameHolder fuid;
    private NameHolder name;
    private NameHolder nick;
    private NameHolder type;
    @Override
    public String getApiService() {
        // The fixed path is the only thing that ties this request to its service.
        return "Family/Index/acceptInvite";
    }

    public NameHolder getFuid() {
        return fuid;
    }

    public NameHolder getName() {
        return name;
    }

    public NameHolder getNick() {
        return nick;
    }

    public NameHolder getType() {
        return type;
    }

    public void setFuid(NameHolder fuid) {
        this.fuid = fuid;
    }

    public void setName(NameHolder name) {
        this.name = name;
    }

    public void setNick(NameHolder nick) {
        this.nick = nick;
    }

    public void setType(NameHolder type) {
        this.type = type;
    }
}
