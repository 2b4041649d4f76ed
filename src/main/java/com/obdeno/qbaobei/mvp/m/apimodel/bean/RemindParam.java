/*
 * Request parameters for reminding a friend, naming a baby id and a target user id, both
 * NameHolder. The path sits under Home/Index, like SetCareParam.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
提醒好友
*/
public class RemindParam implements APIParam
{
    private NameHolder babyid;
    private NameHolder userid;

    @Override
    public String getApiService()
    {
        return "Home/Index/remindFriend";
    }

    public NameHolder getBabyid() { return babyid; }

    public NameHolder getUserid() { return userid; }

    public void setBabyid(NameHolder paramNameHolder) { babyid = paramNameHolder; }

    public void setUserid(NameHolder paramNameHolder) { userid = paramNameHolder; }
}
