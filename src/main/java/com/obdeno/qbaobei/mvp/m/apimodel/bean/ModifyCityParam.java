/*
 * Request parameters for changing the user's city, holding a single city id as a NameHolder that
 * stays null until setCityid is called.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
修改城市
Center/User/modifyCity
*/
public class ModifyCityParam implements APIParam
{
    private NameHolder cityid;

    @Override
    public String getApiService()
    {
        return "Center/User/modifyCity";
    }

    public NameHolder getCityid() { return cityid; }

    public void setCityid(NameHolder paramNameHolder) { cityid = paramNameHolder; }
}
