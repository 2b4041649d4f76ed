/*
 * Request parameters for the Home/Index setCare call, carrying only a baby id as a NameHolder.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class SetCareParam implements APIParam
{
    private NameHolder babyid;

    @Override
    public String getApiService()
    {
        return "Home/Index/setCare";
    }

    public NameHolder getBabyid() { return babyid; }

    public void setBabyid(NameHolder paramNameHolder) { babyid = paramNameHolder; }

}
