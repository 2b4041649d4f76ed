/*
 * Request parameters for changing the user type tied to a baby: a baby id and a usertype value,
 * both NameHolder fields read and written through plain accessors that do no checks.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class ModifyBabyUserTypeParam implements APIParam
{
    private NameHolder babyid;
    private NameHolder usertype;

    @Override
    public String getApiService()
    {
        return "Center/Baby/modifyBabyUserType";
    }

    public NameHolder getBabyid() { return babyid; }

    public NameHolder getUsertype() { return usertype; }

    public void setBabyid(NameHolder paramNameHolder) { babyid = paramNameHolder; }

    public void setUsertype(NameHolder paramNameHolder) { usertype = paramNameHolder; }
}
