/*
 * Request parameters for setting the nickname shown for a friend, pairing the friend's fid with
 * the new nick, both held as NameHolder values.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
设置好友昵称
*/
public class SetNickNameParam implements APIParam
{
    private NameHolder fid;
    private NameHolder nick;

    @Override
    public String getApiService()
    {
        return "Center/Friend/setNickName";
    }

    public NameHolder getFid() { return fid; }

    public NameHolder getNick() { return nick; }

    public void setFid(NameHolder paramNameHolder) { fid = paramNameHolder; }

    public void setNick(NameHolder paramNameHolder) { nick = paramNameHolder; }

}
