/*
 * Request parameters for changing the user's own gender, holding one NameHolder and no baby id,
 * sent to a fixed user service path.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
修改性别
Center/User/modifyGender
*/
public class ModifyGenderParam implements APIParam
{
    private NameHolder gender;

    @Override
    public String getApiService()
    {
        return "Center/User/modifyGender";
    }

    public NameHolder getGender() { return gender; }
    public void setGender(NameHolder paramNameHolder) { gender = paramNameHolder; }
}
