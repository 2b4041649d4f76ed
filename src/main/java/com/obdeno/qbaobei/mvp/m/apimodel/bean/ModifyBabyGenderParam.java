/*
 * Request parameters for changing a baby's gender, pairing a baby id with a gender value as
 * NameHolder fields that stay null until set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
修改宝宝性别
*/
public class ModifyBabyGenderParam implements APIParam
{
    private NameHolder babyid;
    private NameHolder gender;

    /**
     * The path is fixed and does not depend on the field values.
     */
    @Override
    public String getApiService()
    {
        return "Center/Baby/modifyBabyGender";
    }

    public NameHolder getBabyid() { return babyid; }
    public NameHolder getGender() { return gender; }
    public void setBabyid(NameHolder paramNameHolder) { babyid = paramNameHolder; }
    public void setGender(NameHolder paramNameHolder) { gender = paramNameHolder; }
}
