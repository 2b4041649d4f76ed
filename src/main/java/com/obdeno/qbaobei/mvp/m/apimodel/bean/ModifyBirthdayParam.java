/*
 * Request parameters for changing the user's own birthday, holding one NameHolder; unlike
 * ModifyBabyBirthParam it carries no baby id.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
修改生日
*/
public class ModifyBirthdayParam implements APIParam
{
    private NameHolder birthday;

    @Override
    public String getApiService()
    {
        return "Center/User/modifyBirthday";
    }

    public NameHolder getBirthday() { return birthday; }

    public void setBirthday(NameHolder paramNameHolder) { birthday = paramNameHolder; }

}
