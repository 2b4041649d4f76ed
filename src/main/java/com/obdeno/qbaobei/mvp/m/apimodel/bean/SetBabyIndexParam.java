/*
 * Request parameters for fetching a baby's configuration. Unlike its siblings, the baby id here is
 * a UrlHolder rather than a NameHolder.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

/*
获取宝宝配置
*/
public class SetBabyIndexParam implements APIParam
{
    private UrlHolder babyid;

    @Override
    public String getApiService()
    {
        return "Center/Baby/getBabyConfig";
    }

    public UrlHolder getBabyid() { return babyid; }

    public void setBabyid(UrlHolder paramUrlHolder) { babyid = paramUrlHolder; }

}
