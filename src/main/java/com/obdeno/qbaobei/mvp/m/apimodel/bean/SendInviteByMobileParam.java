/*
 * Request parameters for inviting someone by phone number: mobile, name, nick, type and uid, each
 * as its own NameHolder. The accessors do no checks, so any field left unset stays null.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
通过手机号邀请
*/
public class SendInviteByMobileParam implements APIParam
{
    private NameHolder mobile;
    private NameHolder name;
    private NameHolder nick;
    private NameHolder type;
    private NameHolder uid;

    @Override
    public String getApiService()
    {
        // Uses the same Center/Invite prefix as the address-book upload in SendAddressListParam.
        return "Center/Invite/sendInviteByMobile";
    }

    public NameHolder getMobile() { return mobile; }

    public NameHolder getName() { return name; }

    public NameHolder getNick() { return nick; }

    public NameHolder getType() { return type; }

    public NameHolder getUid() { return uid; }

    public void setMobile(NameHolder paramNameHolder) { mobile = paramNameHolder; }

    public void setName(NameHolder paramNameHolder) { name = paramNameHolder; }

    public void setNick(NameHolder paramNameHolder) { nick = paramNameHolder; }

    public void setType(NameHolder paramNameHolder) { type = paramNameHolder; }

    public void setUid(NameHolder paramNameHolder) { uid = paramNameHolder; }

}
