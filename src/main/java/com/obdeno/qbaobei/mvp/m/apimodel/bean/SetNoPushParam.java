/*
 * Request parameters for turning a baby's push notifications off or on. Only a baby id is sent;
 * the bean holds no on or off value.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
关闭 | 打开 宝宝推送
*/
public class SetNoPushParam implements APIParam
{
    private NameHolder babyid;

    @Override
    public String getApiService()
    {
        return "Center/Baby/setNoPush";
    }

    public NameHolder getBabyid() { return babyid; }

    public void setBabyid(NameHolder paramNameHolder) { babyid = paramNameHolder; }

}
