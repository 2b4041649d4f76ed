/*
 * Request parameters for prompting parents about a baby. Only the baby id is sent, with no target
 * user, unlike RemindParam.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
催家长
*/
public class RemindParentsParam implements APIParam
{
    private NameHolder babyid;

    @Override
    public String getApiService()
    {
        return "Center/Feed/remindParents";
    }

    public NameHolder getBabyid() { return babyid; }
    public void setBabyid(NameHolder paramNameHolder) { babyid = paramNameHolder; }

}
