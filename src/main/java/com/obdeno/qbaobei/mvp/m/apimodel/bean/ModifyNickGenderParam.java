/*
 * Request parameters that update the nickname and gender in one call, each held as a NameHolder;
 * the nickname goes in the field called name.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
修改昵称与性别
*/
public class ModifyNickGenderParam implements APIParam
{
    private NameHolder gender;
    private NameHolder name;

    @Override
    public String getApiService()
    {
        return "Center/User/modifyNickGender";
    }

    public NameHolder getGender() { return gender; }
    public NameHolder getName() { return name; }
    public void setGender(NameHolder paramNameHolder) { gender = paramNameHolder; }
    public void setName(NameHolder paramNameHolder) { name = paramNameHolder; }
}
