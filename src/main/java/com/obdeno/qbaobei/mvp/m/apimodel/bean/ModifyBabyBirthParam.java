/*
 * Request parameters for changing a baby's birth date: a baby id and a birthday, each held in a
 * NameHolder, with accessors that do no checks.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

/*
更改宝宝的出生日期
*/
public class ModifyBabyBirthParam implements APIParam
{
    private NameHolder babyid;
    private NameHolder birthday;

    /**
     * Every instance returns the same literal, whatever the fields hold.
     */
    @Override
    public String getApiService()
    {
        return "Center/Baby/modifyBabyBirthday";
    }

    public NameHolder getBabyid() { return babyid; }

    public NameHolder getBirthday() { return birthday; }

    public void setBabyid(NameHolder paramNameHolder) { babyid = paramNameHolder; }

    public void setBirthday(NameHolder paramNameHolder) { birthday = paramNameHolder; }
}
